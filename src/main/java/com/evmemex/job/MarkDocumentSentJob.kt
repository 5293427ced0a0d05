/*
 * Tells the server that a document's sent state changed and saves the entity the server returns.
 * When it runs, it loads the document through a DAO chosen by documentType and requires its
 * serverId. It then picks an endpoint by type, and throws on an error response or on a null result
 * from the putIfNotDirty write. Only invoices read documentIsSent. The other types always call
 * their own sent endpoint.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Grouped per localId, so waiting sent marks for one document run one after another in order.
 * The documentIsSent flag is not part of the group.
 */
class MarkDocumentSentJob(
        private val localId: String,
        private val documentType: DocumentType,
        private val documentIsSent: Boolean
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .persist()
        .groupBy("mark_document_sent_$localId")
) {

    private val apiService by LazyInjector.instance<NappyService>()
    /**
     * The DAO class is resolved from documentType.daoClass, so invoices, estimates, purchase
     * orders and credit memos all share this job.
     */
    private val documentDao by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(documentType.daoClass)

    override fun onRunWithContext() {
        // Nothing to do when the document no longer exists locally
        val document = documentDao.get(localId).sync().result ?: return
        // A missing serverId throws IllegalStateException before any request is made.
        val serverId = checkNotNull(document.serverId) { "Document is not yet synced to server" }

        val sendResponse = when (documentType) {
            // For invoices the documentIsSent flag chooses between two endpoints; the other
            // branches ignore it.
            DocumentType.INVOICE -> getMarkAsSentEndpoint(serverId, documentIsSent)
            DocumentType.ESTIMATE -> apiService.estimateSent(serverId)
            DocumentType.PURCHASE_ORDER -> apiService.purchaseOrderSent(serverId)
            DocumentType.CREDIT_MEMO -> apiService.creditMemoSent(serverId)
        }.execute()
        // An error response throws before bodyOrThrow reads the entity.
        sendResponse.throwIfError()
        val entityResponse = sendResponse.bodyOrThrow()
        val serverDocument = entityResponse.entity
        // A null result from sync() on the putIfNotDirty write throws, which fails the run.
        checkNotNull(documentDao.putIfNotDirty(serverDocument).sync()) { "Document is not yet synced to server" }
    }

    /**
     * Maps the flag straight to an endpoint. For example, documentIsSent = true calls
     * invoiceUnsent(serverId), and false calls invoiceSent(serverId).
     */
    private fun getMarkAsSentEndpoint(serverId: String, documentIsSent: Boolean) = if (documentIsSent) {
        apiService.invoiceUnsent(serverId)
    } else {
        apiService.invoiceSent(serverId)
    }

    override fun onAdded() {

    }
}
