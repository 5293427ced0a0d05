/*
 * Resolves the document's server id, loads the local job, and posts an attach request for invoices
 * or estimates through the job API. If the document has no server id yet, the matching get job
 * runs inline first, so the id exists before attaching. A missing or deleted document, or an
 * unknown job, throws and fails the run, while errors from the attach request itself are only
 * logged. Afterwards the project is refreshed inline through ProjectGetJob unless fetchAllAfter is
 * false.
 */
package com.evmemex.projects.workers

import android.annotation.SuppressLint
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.GetEstimateJob
import com.evmemex.job.GetInvoiceJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.jobs.network.JobAttachedDocumentRequest
import com.evmemex.network.response.throwIfError
import retrofit2.Call
import timber.log.Timber

/**
 * Attaches a local invoice or estimate to a project job on the server. It is persisted and needs
 * network. Only one pending instance exists per document type, job and document, and it runs in order with
 * other jobs grouped under the same localJobId.
 */
class ProjectsAttachDocumentJob(
    private val localJobId: String,
    private val localDocumentId: String,
    private val documentType: DocumentType,
    private val fetchAllAfter: Boolean = true
) : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("attach_${documentType}_file_${localJobId}_$localDocumentId")
        .groupBy(localJobId)
        .persist()
) {

    private val apiService by di.providerDelegate<JobApiService>()
    private val jobDao by di.providerDelegate<JobsDao>()
    private val documentDao by di.providerDelegate<DocumentDao>()

    override fun onAdded() {}

    @SuppressLint("MissingPermission")
    override fun onRunWithContext() {
        // Null here means the document row is missing or marked deleted; either case ends the run
        // with an exception before any network call.
        val documentServerId: String = createOrGetServerId()
            ?: throw Exception("Error finding document, doesn't exists or deleted")

        // The DAO result is cast to a typed QueryResult; a null result means there is no local job
        // with this id.
        @Suppress("UNCHECKED_CAST")
        val jobServerId: JobsData = (jobDao.get(localJobId)
                .sync() as QueryDaoCall.QueryResult<JobsData>).result
            ?: throw Exception("Un found job $localJobId")
        val attachServerJobRequest: JobAttachedDocumentRequest =
            JobAttachedDocumentRequest(documentServerId)
        // A null job serverId throws inside this try, so it is logged like a failed request rather
        // than failing the job.
        try {
            // Types other than INVOICE and ESTIMATE yield no call, so nothing is sent, but the
            // refresh below still runs.
            val call: Call<Unit>? = when (documentType) {
                DocumentType.INVOICE -> {
                    apiService.attachInvoices(
                        jobServerId.serverId!!,
                        attachServerJobRequest
                    )
                }
                DocumentType.ESTIMATE -> {
                    apiService.attachEstimates(
                        jobServerId.serverId!!,
                        attachServerJobRequest
                    )
                }
                else -> {
                    null
                }
            }
            call?.execute()?.throwIfError()
        } catch (e: Exception) {
            Timber.e(
                e,
                "Attaching document $localDocumentId for " +
                        "job $localJobId failed."
            )
        }
        // This runs even when the attach failed, since the catch above swallows the error.
        if (fetchAllAfter) {
            ProjectGetJob(localJobId).onRunWithContext()
        }
    }

    private fun createOrGetServerId(): String? {
        val document: Document? = (documentDao.get(localDocumentId)
            .sync() as QueryDaoCall.QueryResult<Document>)
            .result
            ?.takeIf { it.deleteStatus == DeletableEntity.DeleteStatus.NOT_DELETED }

        // An existing serverId is returned as is. Otherwise, for a live document, the get job for
        // its type runs synchronously, the row is read again, and the new serverId is asserted
        // non-null. Example: an invoice with serverId null runs GetInvoiceJob and then returns the
        // serverId read back afterwards.
        return document?.serverId
            ?: document?.let {
                when (documentType) {
                    DocumentType.INVOICE -> {
                        GetInvoiceJob(localDocumentId).onRunWithContext()
                    }
                    DocumentType.ESTIMATE -> {
                        GetEstimateJob(localDocumentId).onRunWithContext()
                    }
                    else -> {
                        throw Exception("Unsupported docType: ${documentType.name}")
                    }
                }
                val newDocument: Document = (documentDao.get(localDocumentId)
                    .sync() as QueryDaoCall.QueryResult<Document>)
                    .result!!

                newDocument.serverId!!
            }
    }
}
