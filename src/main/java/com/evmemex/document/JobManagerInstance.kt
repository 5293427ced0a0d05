/*
 * Builds a lazy JobManager fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import kotlin.LazyThreadSafetyMode

class JobManagerInstance(val tag: Any?) {
    /**
     * Nothing is resolved until value is read; that first read takes no lock.
     */
    operator fun invoke(thisRef: Any): Lazy<JobManager> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<JobManager>() {}.type, tag)
    }
}
