/*
 * Resolves the JobManager by type from the receiver's DI container, using the qualifier tag passed
 * at construction.
 */
package com.evmemex.document.actions

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class JobManagerProvider(private val tag: Qualifier?) : (Any) -> JobManager {
    override operator fun invoke(receiver: Any): JobManager = receiver.getDI().instanceFromType(JobManager::class, tag)
}
