/*
 * Sends a payment receipt preview for one stored invoice to the backend from a job that the queue
 * holds until a network is available. The run loads the full invoice if only part of it is stored
 * and adds rendering options taken from settings. It throws if the invoice is missing or the
 * response is an error.
 */
package com.evmemex.document.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.network.request.ReceiptPreviewRequest
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class SendPaymentReceiptPreviewJob(
        private val invoiceLocalId: String,
        private val transaction: PreviewTransaction) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork()) {

    private val invoiceDao: InvoiceDao by di.providerDelegate()
    private val settingsDao: SettingsDao by di.providerDelegate()
    private val api: NappyService by di.providerDelegate()

    override fun onRunWithContext() {
        var invoice = fetchInvoice()

        if (invoice.isPartial) {
            // Runs the document-type get job inline on this thread rather than through the queue,
            // so loading finishes before the invoice is read again.
            invoice.docType.createGetJob(invoiceLocalId).onRunWithContext()
            invoice = fetchInvoice() // Re-read the invoice after loading the full document
        }

        val settings = settingsDao.getSettings().sync().result

        val sendPaymentReceiptPreviewRequest = ReceiptPreviewRequest(
                transaction, invoice, generateRenderingOptions(settings)
        )

        // execute() blocks, and throwIfError turns an error response into an exception that ends
        // the run.
        api.sendPaymentReceiptPreview(sendPaymentReceiptPreviewRequest)
                .execute()
                .throwIfError()
    }

    override fun onAdded() {

    }

    /**
     * A missing invoice throws instead of returning null, so callers never handle an absent
     * invoice.
     */
    private fun fetchInvoice(): Invoice =
            invoiceDao[invoiceLocalId].sync().result
                ?: throw IllegalStateException("Invoice not found with id $invoiceLocalId")
}
