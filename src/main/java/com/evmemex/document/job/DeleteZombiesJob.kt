/*
 * Deletes the given zombie documents of one type on the server and locally, as a persistent
 * network job. Local rows are marked deleted first, then one bulk request for the type goes to the
 * service. On success the rows are removed, on failure the mark is cleared, and any error is
 * rethrown afterwards.
 */
package com.evmemex.document.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector.instance
import com.evmemex.di.LazyInjector.instanceFromType
import com.evmemex.job.BaseJob
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class DeleteZombiesJob(private val documentType: DocumentType, private val documentIds: List<String>) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork().setPersistent(true)) {
    private val api: NappyService by instance()
    private val documentDao by instanceFromType<GenericDocumentDao<Document, MutableDocument>>(documentType.daoClass)

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        // Returning here means no bulk request with an empty list is ever sent.
        if (documentIds.isEmpty()) {
            return
        }

        val results = documentDao.all(documentIds).sync().result as List<Document>

        // Each entry needs a server id, so a document that has none throws here, before anything
        // is marked.
        val documents = results.mapTo(ArrayList(results.size)) { NappyService.DocumentId(it.serverId!!, it.revisionId) }

        documentDao.markDeleted(results).sync()
        val bulk = NappyService.BulkDeleteDocuments(documents)
        val call = when (documentType) {
            DocumentType.INVOICE -> api.bulkDeleteInvoiceZombies(bulk).execute()
            DocumentType.ESTIMATE -> api.bulkDeleteEstimateZombies(bulk).execute()
            DocumentType.CREDIT_MEMO -> api.bulkDeleteCreditMemoZombies(bulk).execute()
            DocumentType.PURCHASE_ORDER -> api.bulkDeletePurchaseOrderZombies(bulk).execute()
        }

        if (!call.isSuccessful) {
            // the server kept the documents, so undo the local deleted mark
            documentDao.markKeysNotDeleted(results.map { it._id }).sync()
        } else {
            documentDao.delete(results).sync()
        }

        // This runs after the local rollback or delete, so local state already matches the server
        // result when the error propagates.
        call.throwIfError()
    }
}
