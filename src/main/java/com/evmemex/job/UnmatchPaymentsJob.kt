/*
 * Unmatches a payment transaction from its invoice on the server, then removes it locally. The
 * transaction is first looked up in the ephemeral store, then in the regular one. Its server id
 * and its invoice's server id must both be set and non-empty before the network call is made.
 * Local removal happens only after the server call succeeds.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException

/**
 * Persisted, requires network, and keyed by localId, so only one queued job exists per
 * transaction.
 */
class UnmatchPaymentsJob(private val localId: String) : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("unmatch_payments_$localId")
        .persist()
) {
    private val apiService by LazyInjector.instance<NappyService>()
    private val transactionDao by LazyInjector.instance<PayablePaymentsTransactionDao>()
    private val ephemeralTransactionDao by LazyInjector.instance<EphemeralPayablePaymentsTransactionDao>()
    private val invoiceDao by LazyInjector.instance<InvoiceDao>()
    private val ephemeralInvoiceDao by LazyInjector.instance<EphemeralInvoiceDao>()

    override fun onRunWithContext() {
        // The !! throws if the existence query yields no result.
        val isEphemeral = ephemeralTransactionDao.exists(localId).sync().result!!
        val tx = (if (isEphemeral) ephemeralTransactionDao else transactionDao)
                .get(localId).sync().result
                ?: throw InvalidParameterException("Transaction not found")
        val transactionServerId = tx.transactionId
                ?.takeIf { it.isNotEmpty() }
                ?: throw InvalidParameterException("Transaction or Invoice is not yet synced to server")
        val invoice = tx.pPayments?.pDocument ?: throw InvalidParameterException("Transaction or Invoice is not yet synced to server")
        val invoiceServerId = invoice.serverId
                ?.takeIf { it.isNotEmpty() }
                ?: throw InvalidParameterException("Transaction or Invoice is not yet synced to server")

        // throwIfError aborts the job on an error response, before any local data changes.
        apiService.unmatchTransaction(invoiceServerId, transactionServerId).execute().throwIfError()

        val result = if (isEphemeral) {
            ephemeralInvoiceDao.removeTransaction(localId).sync()
        } else {
            // A null invoice _id leaves result null, so the job throws even though the server
            // unmatch already succeeded.
            invoice._id?.let { id ->
                (invoiceDao.removeTransaction(localId) + invoiceDao.markNotDirty(id)).sync()
            }
        }
        if (result == null) {
            throw InvalidParameterException("Transaction not found")
        }
    }

    override fun onAdded() {
    }

}
