/*
 * Marks an estimate's deposit as paid on the server and returns the local id of the invoice the
 * estimate was converted into. On success it posts the payment, fetches and stores the converted
 * invoice, refreshes the local estimate through the helper, and points the estimate's linked
 * invoice preview at that invoice's local id. If anything fails while online, the invoice is
 * looked up through the estimate's linked previews; offline, the error is rethrown.
 */
package com.evmemex.payments.offline.markaspaid.data

import com.evmemex.datastore.model.BaseCommonHeader
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.asInvoice
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.services.NappyService
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import java.util.Date

class MarkDepositAsPaidRepository(
    private val documentDao: DocumentDao = getDI().instance(),
    private val network: RxNetwork = getDI().instance(),
    private val apiService: NappyService = getDI().instance(),
    private val helper: OfflinePaymentsModuleHelper = getDI().instance(),
    private val service: MarkDepositAsPaidService = MarkDepositAsPaidService.create()
) {

    /**
     * Blocks an IO-dispatcher thread on the Rx single so coroutine callers can check connectivity.
     */
    suspend fun isNetworkConnected(): Boolean = withContext(Dispatchers.IO) {
        network.currentConnection().blockingGet()
    }

    suspend fun getDocument(documentId: String): Document =
        documentDao.get(documentId).await() ?: throw Exception("Document for $documentId not found!")

    /**
     * documentId is the estimate's server key, since updateEstimate looks it up with
     * getByServerKey; an estimate not yet stored locally ends in "estimate not synced".
     */
    suspend fun markDepositAsPaid(
        documentId: String,
        paymentName: String,
        datePicked: Date
    ): String {
        try {
            return service.postMarkDepositAsPaid(
                documentId,
                MarkDepositAsPaidRequest(paymentName, datePicked)
            ).await().run {
                // The invoice is fetched and stored first so that linkInvoiceToEstimate receives
                // its local _id.
                val invoice = getInvoice(transaction.convertedDocumentID)
                val estimate = updateEstimate(documentId)
                linkInvoiceToEstimate(estimate, invoice)
                invoice._id
            }
        } catch (e: Exception) {
            // While online, fall back to the invoice the estimate has been converted to
            if (isNetworkConnected()) {
                // Any exception lands here, including ones thrown after a successful post, so
                // online failures are answered from the estimate's linked previews.
                return getConvertedInvoiceID(documentId)
            } else {
                throw e
            }
        }
    }

    private suspend fun getConvertedInvoiceID(documentId: String): String {
        val estimate = updateEstimate(documentId)
        val invoiceReferenceIds = getConvertInvoice(estimate)
        // The local copy is tried first; a missing row or a non-invoice fails the !! checks and
        // falls through to a server fetch.
        val invoice = invoiceReferenceIds?.referencedServerId?.let { serverId ->
            try {
                documentDao.getByServerKey(serverId).await()!!.asInvoice!!
            } catch (e: Exception) {
                getInvoice(serverId)
            }
        } ?: throw Exception("No converted invoice!")

        return invoice._id
    }

    /**
     * The newest non-deleted invoice preview wins; with two invoice previews where the newer is
     * deleted, the older is returned, and no match gives null.
     */
    private fun getConvertInvoice(estimate: Estimate): Document.DocumentPreview? =
        estimate.linkedDocumentPreviews
            .sortedByDescending { it.dateAdded }
            .firstOrNull {
                it.document.header.type == DocumentType.INVOICE &&
                        it.document.header.state != BaseCommonHeader.State.DELETED
            }?.document

    private suspend fun getInvoice(serverId: String): Invoice {
        if (isNetworkConnected()) {
            val invoiceEntity = apiService.invoice(serverId).await().entity
            documentDao.put(invoiceEntity).await()
            // Re-reads the stored row so the returned invoice carries its local _id, falling back
            // to the network entity if the read finds nothing.
            return (documentDao.get(invoiceEntity._id).await()?.asInvoice
                ?: invoiceEntity) as Invoice
        } else {
            throw Exception("Not connected to the network")
        }
    }

    private suspend fun updateEstimate(documentId: String): Estimate {
        val estimate = (documentDao.getByServerKey(documentId).await()?.asEstimate
            ?: throw Exception("estimate not synced"))
        helper.updateEstimate(estimate._id)
        // Re-reads after the helper's update so callers get the refreshed estimate.
        return (documentDao.get(estimate._id).await()?.asEstimate ?: estimate) as Estimate
    }

    private suspend fun linkInvoiceToEstimate(estimate: Estimate, invoice: Invoice) {
        documentDao.mutate(estimate._id) {
            // Without a server id nothing can be matched, so the estimate is left as it is.
            val serverId = invoice.serverId ?: return@mutate
            val linked = linkedDocumentPreviews
            // Only the first preview for this server id with a different local id is rewritten; if
            // it already points at the invoice, index stays -1.
            val index = linked.indexOfFirst {
                it.document.referencedServerId == serverId
                        && it.document.referencedLocalId != invoice._id
            }
            if (index != -1) {
                linkedDocumentPreviews[index].document.referencedLocalId = invoice._id
            }
        }.await()
    }

    private companion object
}
