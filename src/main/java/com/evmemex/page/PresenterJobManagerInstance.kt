/*
 * Builds a non-synchronized lazy JobManager that is resolved from the reference's DI container,
 * using the optional tag, on first access.
 */
package com.evmemex.page

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

internal class PresenterJobManagerInstance<out D>(private val tag: D?) : (Any) -> Lazy<JobManager> {
    override operator fun invoke(ref: Any): Lazy<JobManager> {
        return lazy(LazyThreadSafetyMode.NONE) { with(ref.getDI()) { instanceFromType(JobManagerTypeReference().type, tag) } }
    }
}
