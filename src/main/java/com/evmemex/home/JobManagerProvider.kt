/*
 * Resolves the job queue's JobManager from the receiver's getDI() container, using the declared
 * return type and the stored qualifier.
 */
package com.evmemex.home

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class JobManagerProvider(private val tag: Qualifier) : (Any) -> JobManager {
    override fun invoke(receiver: Any): JobManager = receiver.getDI().instanceFromType(tag)
}
