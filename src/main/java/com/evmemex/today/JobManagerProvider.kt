/*
 * Gets a JobManager through the receiver's getDI() lookup, using the optional Koin qualifier given
 * at construction to pick the binding.
 */
package com.evmemex.today

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class JobManagerProvider(
    private val tag: Qualifier?
) : (Any) -> JobManager {

    override fun invoke(receiver: Any): JobManager {
        return receiver
            .getDI()
            .instanceFromType(tag = tag)
    }
}
