/*
 * Builds, for each owner object, a lazy JobManager looked up once from that owner's DI container
 * by type and the constructor's tag.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class JobManagerLazyProvider(private val tag: Any?) : (Any) -> Lazy<JobManager> {
    override fun invoke(thisRef: Any): Lazy<JobManager> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType<JobManager>(JobManagerTypeReference().type, tag)
    }
}
