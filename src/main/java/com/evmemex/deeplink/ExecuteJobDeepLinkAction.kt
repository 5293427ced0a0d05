/*
 * Wraps one job so that executing the deep link queues it on the injected JobManager without
 * blocking the caller.
 */
package com.evmemex.deeplink

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob

class ExecuteJobDeepLinkAction(private val job: BaseJob) : DeepLinkAction {

    private val jobManager by LazyInjector.instance<JobManager>()

    override fun execute() {
        jobManager.addJobInBackground(job)
    }

}
