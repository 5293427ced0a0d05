/*
 * Collects timing data for document save jobs as the job manager reports their state changes. It
 * writes a summary to the log when a job is done or cancelled. shouldLogForJob limits this to
 * BaseSaveDocumentJob instances. log stamps the current time into one shared record for each
 * state, and on DONE or CANCELLED it calls sendCompiledLogs, which adds the network state's
 * timestamp.
 */
package com.evmemex.job.metrics

import com.birbit.android.jobqueue.Job
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.document.job.BaseSaveDocumentJob
import com.evmemex.job.metrics.JobManagerMetricsCallback.JobState
import com.evmemex.network.RxNetwork
import java.util.Date
import timber.log.Timber

class DocumentSyncJobMetricsDelegate : JobMetricsDelegate {
    private val rxNetwork: RxNetwork by di.providerDelegate()

    /**
     * This one record lasts as long as the delegate and is never reset. A field not stamped during
     * the current job keeps its value from an earlier job, and 0 means it was never set.
     */
    private val data: DocumentSyncingMetricsData =
            DocumentSyncingMetricsData()

    override fun shouldLogForJob(job: Job): Boolean {
        return job is BaseSaveDocumentJob
    }

    fun sendCompiledLogs() {

        val networkStateWithTimestamp = rxNetwork.provideNetworkStateTimestamp()
        // With no network state, 0 is logged as the online-since time.
        val appOnlineSince = networkStateWithTimestamp?.second ?: 0L

        // Keys are lowercased, so SYNC_FINISH is logged as sync_finish.
        val metricsData = mapOf<String, Any> (
            "DIRTY_START".lowercase() to data.jobCreatedAt,
            "APP_ONLINE_SINCE".lowercase() to appOnlineSince,
            "SYNC_EXECUTION_START".lowercase() to data.jobExecutionStartTime ,
            "SYNC_FINISH".lowercase() to data.jobFinishTime ,
            "CURRENT_RUN_COUNT".lowercase() to data.currentRunCount ,
            "SUCCESS".lowercase() to data.wasSuccessful
        )

        Timber.i("Submitting document sync logs for ${data.jobId} $metricsData")

    }

    override fun log(jobState: JobState, currentRunCount: Int) {
        when (jobState) {
            // ADDED records only the creation time. The run count comes in with RUNNING, and a
            // retry overwrites the start time.
            JobState.ADDED -> data.jobCreatedAt = Date().time
            JobState.RUNNING -> {
                data.jobExecutionStartTime = Date().time
                data.currentRunCount = currentRunCount
            }
            JobState.DONE -> {
                data.jobFinishTime = Date().time
                data.wasSuccessful = true
                sendCompiledLogs()
            }
            JobState.CANCELLED -> {
                data.jobFinishTime = Date().time
                data.wasSuccessful = false
                sendCompiledLogs()
            }
            else -> {}
        }
    }

    private data class DocumentSyncingMetricsData(
            val jobId: String = "",
            var jobCreatedAt: Long = 0,
            var appOnlineSince: Long = 0,
            var jobExecutionStartTime: Long = 0,
            var jobFinishTime: Long = 0,
            var currentRunCount: Int = 0,
            var wasSuccessful: Boolean = false
    )
}
