/*
 * Fetches the job queue JobManager bound under the stored qualifier, going through the receiver's
 * getDI container.
 */
package com.evmemex.document.actions

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class JobManagerProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(JobManager::class, tag)
    }
}
