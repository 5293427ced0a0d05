/*
 * Supplies the job metrics delegates, building a new list on each call.
 */
package com.evmemex.job

import com.evmemex.job.metrics.DocumentSyncJobMetricsDelegate
import com.evmemex.job.metrics.JobMetricsDelegate

internal object JobMetricsHelper {
    fun provideDelegates(): List<JobMetricsDelegate> {
        return listOf(
            DocumentSyncJobMetricsDelegate()
        )
    }
}
