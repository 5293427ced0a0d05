/*
 * Queues every job of the list, in list order, on the injected JobManager; an empty list queues
 * nothing.
 */
package com.evmemex.deeplink

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob

class ExecuteMultipleJobsDeepLinkAction(private val jobs: List<BaseJob>) : DeepLinkAction {

    private val jobManager by LazyInjector.instance<JobManager>()

    override fun execute() {
        jobs.forEach { jobManager.addJobInBackground(it) }
    }

}
