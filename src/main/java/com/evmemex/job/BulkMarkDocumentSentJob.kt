/*
 * Marks a batch of documents as sent or unsent on the server, then applies the same flag locally,
 * as a persisted job that needs the network. The job loads the documents by local id through the
 * DAO picked from documentType, collects their server ids, and builds the endpoint call in
 * getMarkAsSentEndpoint. It runs that call synchronously and updates each loaded document locally
 * only after a successful response.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.network.request.BulkMarkDocumentSentRequest
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Background job to set sent status of provided items.
 */
class BulkMarkDocumentSentJob(
        private val localIds: List<String>,
        private val documentType: DocumentType,
        private val documentIsSent: Boolean
) : BaseJob(
        Params(Priority.NORMAL.ordinal)
                .requireNetwork()
                .persist()) {

    private val apiService: NappyService by getDI().providerDelegate()
    /**
     * The DAO is resolved lazily from the class tied to documentType, so one job class serves
     * every document type.
     */
    private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(documentType.daoClass)

    override fun onAdded() {}

    override fun onRunWithContext() {
        // An empty id list returns early, with no query and no network call.
        if (localIds.isEmpty()) {
            return
        }

        val result = (documentDao.all(localIds).sync() as QueryDaoCall.QueryResult<*>).result as List<Document>
        // Documents with a null serverId are left out of the request; for example, three local ids
        // where one has no serverId send two server ids.
        val serverIds = result.map { document -> document.serverId }.filterNotNull()

        val request = BulkMarkDocumentSentRequest(serverIds)
        val call = getMarkAsSentEndpoint(documentType, request, documentIsSent)

        // Local changes happen only when the response is successful, so a failed call leaves the
        // local flags unchanged.
        call.execute().run {
            throwIfError()
            if (isSuccessful) {
                for (document in result) {
                    // Each document is updated by its local _id, one synchronous DAO call at a
                    // time.
                    documentDao.markAsSent(document._id, documentIsSent).sync()
                }
            }
        }
    }

    /**
     * Returns the call without running it; both branches are when expressions with no else, so
     * each DocumentType value needs an arm in both.
     */
    private fun getMarkAsSentEndpoint(
            documentType: DocumentType,
            request: BulkMarkDocumentSentRequest,
            documentIsSent: Boolean) =
            if (documentIsSent)
                when(documentType) {
                    DocumentType.INVOICE        -> apiService.bulkInvoiceUnsent(request)
                    DocumentType.ESTIMATE       -> apiService.bulkEstimateUnsent(request)
                    DocumentType.CREDIT_MEMO    -> apiService.bulkCreditMemoUnsent(request)
                    DocumentType.PURCHASE_ORDER -> apiService.bulkPurchaseOrderUnsent(request)
                }
            else
                when(documentType) {
                    DocumentType.INVOICE        -> apiService.bulkInvoiceSent(request)
                    DocumentType.ESTIMATE       -> apiService.bulkEstimateSent(request)
                    DocumentType.CREDIT_MEMO    -> apiService.bulkCreditMemoSent(request)
                    DocumentType.PURCHASE_ORDER -> apiService.bulkPurchaseOrderSent(request)
                }

}
