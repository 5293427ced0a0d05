/*
 * Resolves, through the host's getDI() container, the JobManager registered under the qualifier
 * given at construction; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PresenterJobManagerProvider(private val tag: Qualifier) : Function1<Any, JobManager> {

    override fun invoke(host: Any): JobManager =
        host.getDI().instanceFromType(JobManager::class, tag)

}
