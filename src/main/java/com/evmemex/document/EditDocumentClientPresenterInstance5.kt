/*
 * Returns a lazy JobManager that the receiver's DI container resolves by type reference and tag on
 * first access, with no locking.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

class EditDocumentClientPresenterInstance5(private val tag: Any?) : (Any) -> Lazy<com.birbit.android.jobqueue.JobManager> {
    override fun invoke(thisRef: Any): Lazy<com.birbit.android.jobqueue.JobManager> {
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<JobManager>(EditDocumentClientPresenterInstance5Type().type, tag) }
    }

}
