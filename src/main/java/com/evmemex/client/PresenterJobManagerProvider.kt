/*
 * Gives each receiver its own lazy JobManager, found by type and an optional tag.
 */
package com.evmemex.client

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI

class PresenterJobManagerProvider(
    private val tag: Any?,
) : (Any) -> Lazy<JobManager> {
    // Resolved from the receiver's injector on first access
    override fun invoke(thisRef: Any): Lazy<JobManager> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference subclass keeps the generic type at runtime, and NONE
            // mode does no locking.
            getDI(thisRef).instanceFromType(object : TypeReference<JobManager>() {}.type, tag)
        }
}
