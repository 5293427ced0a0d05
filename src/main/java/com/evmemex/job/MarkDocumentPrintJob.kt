/*
 * Tells the server that a locally stored document was printed, then saves the server's returned
 * copy locally. The job is persisted and needs network, and singleInstanceBy on a tag built from
 * localId keeps at most one waiting print mark per document. When it runs, it loads the document
 * through a DAO chosen by documentType, requires its server id, calls that type's print endpoint
 * and writes the response entity back through putIfNotDirty.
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

class MarkDocumentPrintJob(
        private val localId: String,
        private val documentType: DocumentType)
    : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .persist()
        .singleInstanceBy("mark_document_print_$localId")
) {

    private val apiService by LazyInjector.instance<NappyService>()
    /**
     * The DAO class comes from documentType.daoClass, so this one job serves every document kind
     * handled in the when below.
     */
    private val documentDao by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(documentType.daoClass)

    override fun onRunWithContext() {
        // Nothing to do when the document no longer exists locally
        val document = documentDao.get(localId).sync().result ?: return
        // A document with no serverId makes this throw IllegalStateException, so the job fails
        // before any network call.
        val serverId = checkNotNull(document.serverId) { "Document is not yet synced to server" }

        val printResponse = when (documentType) {
            DocumentType.INVOICE -> apiService.invoicePrinted(serverId)
            DocumentType.ESTIMATE -> apiService.estimatePrinted(serverId)
            DocumentType.PURCHASE_ORDER -> apiService.purchaseOrderPrinted(serverId)
            DocumentType.CREDIT_MEMO -> apiService.creditMemoPrinted(serverId)
        }.execute()

        // An error response throws here, before the body is read.
        printResponse.throwIfError()

        val entityResponse = printResponse.bodyOrThrow()
        val serverDocument = entityResponse.entity

        // A null result from the putIfNotDirty write throws, which fails the run.
        checkNotNull(documentDao.putIfNotDirty(serverDocument).sync()) { "Document is not yet synced to server" }
    }

    override fun onAdded() {

    }
}
