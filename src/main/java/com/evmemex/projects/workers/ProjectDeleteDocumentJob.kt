/*
 * Deletes an invoice or estimate from the server for one project, then refreshes the project
 * details inline. The single-instance key joins both ids, so "j1" and "d7" give "j1-d7". The job
 * is persisted, needs a network, and shares the project's queue group, so it does not overlap
 * other jobs in that group.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.throwIfError
import timber.log.Timber

class ProjectDeleteDocumentJob (
        private val localJobId: String,
        private val documentId: String,
        private val documentType: DocumentType
)
    : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("$localJobId-$documentId")
        .groupBy(ProjectAllJob.getJobGroup(localJobId))
            .persist()
) {

    private val jobsDao by providerDelegate<JobsDao>()
    private val apiService by providerDelegate<JobApiService>()

    override fun onRunWithContext() {
        // A missing job or server id ends the run before the refresh.
        val jobData = jobsDao.get(localJobId).sync().result ?: return
        val serverId = jobData.serverId ?: return

        // Each supported type maps to its path segment through DocType.
        val call = when (documentType) {
            DocumentType.INVOICE -> apiService.deleteDocument(
                    serverId,
                    DocType.Invoices.type,
                    documentId)

            DocumentType.ESTIMATE -> apiService.deleteDocument(
                    serverId,
                    DocType.Estimates.type,
                    documentId)

            else -> {
                // Other types send no request, but the refresh below still runs.
                Timber.e("Document type unsupported $documentType")
                null
            }
        }

        // An error response throws here, so the refresh is skipped.
        call?.execute()?.throwIfError()

        // The project fetch runs on this thread, not as a separate queued job.
        ProjectGetJob(localJobId).onRunWithContext()
    }

    override fun onAdded() {
    }

    /**
     * Each value is passed as the type argument of deleteDocument.
     */
    private enum class DocType(val type: String) {
        Invoices("invoices"),
        Estimates("estimates")
    }
}
