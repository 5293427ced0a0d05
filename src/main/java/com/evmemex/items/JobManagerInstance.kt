package com.evmemex.items

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

/**
 * Gives an owner a lazy JobManager resolved by type and tag; access must stay single-threaded.
 */
class JobManagerInstance(private val tag: Any?) : (Any) -> Lazy<JobManager> {
    override fun invoke(thisRef: Any): Lazy<JobManager> {
        // Looked up in the DI container of thisRef on first access
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(object : TypeReference<JobManager>() {}.type, tag)
        }
    }
}
