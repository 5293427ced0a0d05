/*
 * Builds an unsynchronized lazy that fetches a JobManager from the DI container for the given
 * owner and tag.
 */
package com.evmemex.surveys

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

class PresenterJobManagerLazy(private val tag: Any?) : (Any) -> Lazy<JobManager> {
    override fun invoke(thisRef: Any): Lazy<JobManager> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType<JobManager>(PresenterJobManagerTypeRef().type, tag)
    }
}
