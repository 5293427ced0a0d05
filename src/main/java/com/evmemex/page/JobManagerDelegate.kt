/*
 * Gives any owner a Lazy JobManager, fetched on first access from the owner's getDI container
 * under the given tag; unsynchronized, so read it from one thread.
 */
package com.evmemex.page

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI

class JobManagerDelegate(
    private val tag: Any?
) : (Any) -> Lazy<JobManager> {

    override fun invoke(thisRef: Any): Lazy<JobManager> =
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(
                object :
                    TypeReference<JobManager>() {}.type,
                tag
            )
        }
}
