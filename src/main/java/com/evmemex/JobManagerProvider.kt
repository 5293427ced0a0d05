/*
 * Koin definition that builds the job queue's JobManager from the app instance with a custom
 * logger, ignoring both scope and parameters.
 */
package com.evmemex

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import com.evmemex.job.JobMetricsHelper
import com.evmemex.job.RxJobManagerCallback
import com.evmemex.job.metrics.JobManagerMetricsCallback
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val JobManagerProvider: (Scope, DefinitionParameters) -> JobManager = {
    _: Scope, _: DefinitionParameters ->
    JobManager(
        Configuration.Builder(App.INSTANCE)
            .customLogger(JobManagerLogger())
            .build()
    ).apply {
        // Adds the Rx callback and then a metrics callback fed by the JobMetricsHelper delegates,
        // before the manager is returned.
        addCallback(RxJobManagerCallback)
        addCallback(JobManagerMetricsCallback(JobMetricsHelper.provideDelegates()))
    }
}
