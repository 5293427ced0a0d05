/*
 * Hands a receiver a lazy JobManager that is resolved by type and the stored tag from
 * thisRef.getDI() on first read, without locking.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode.NONE

class PresenterJobManagerInstance(private val tag: Any?) : Function1<Any, Lazy<JobManager>> {
    override operator fun invoke(thisRef: Any): Lazy<JobManager> {
        return lazy(NONE) { thisRef.getDI().instanceFromType(object : TypeReference<JobManager>() {}.type, tag) }
    }
}
