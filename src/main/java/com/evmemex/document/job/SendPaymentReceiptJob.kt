/*
 * Sends a payment receipt for an invoice once both the transaction ID and the invoice's server ID
 * are known. Settings are read to build rendering options, the invoice server ID comes from the
 * given value or the locally stored document, and then the request is posted. Missing IDs raise
 * JobRetryException so the persistent job runs again later.
 */
package com.evmemex.document.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.JobRetryException
import com.evmemex.network.request.SendPaymentReceiptRequest
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class SendPaymentReceiptJob(
        private val transactionId: String?,
        private val invoiceLocalId: String?,
        private val invoiceServerId: String?
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
                .requireNetwork()
                .setPersistent(true)
) {

    private val settingsDao: SettingsDao by di.providerDelegate()
    private val documentDao: DocumentDao by di.providerDelegate()
    private val api: NappyService by di.providerDelegate()

    override fun onAdded() {}

    override fun onRunWithContext() {
        val settings = settingsDao.getSettings().sync().result

        // Checked after settings are read; a null transaction ID makes the job retry instead of
        // failing.
        if (transactionId == null) {
            throw JobRetryException("Retrying job until we get transactionId")
        }

        // A given server ID wins; otherwise the local document must already hold a non-blank
        // server ID.
        val invoiceId = invoiceServerId ?: run {
            if (invoiceLocalId == null) {
                throw IllegalStateException("Both local and server ID is null")
            }
            val serverId = documentDao.get(invoiceLocalId).sync().result?.serverId
            if (serverId.isNullOrBlank()) {
                throw JobRetryException("Retrying job until we get the document serverId")
            }
            serverId
        }

        val request = SendPaymentReceiptRequest(
            transactionId = transactionId,
            invoiceServerId = invoiceId,
            renderingOptions = generateRenderingOptions(settings)
        )
        // An error response throws through throwIfError.
        api.sendPaymentReceipt(request).execute().throwIfError()
    }
}
