/*
 * Deletes a manual payment transaction on the server, then removes it from local storage. The job
 * first checks whether the local id is in the ephemeral transaction store and otherwise uses the
 * regular one. It needs both the transaction's server id and its invoice's server id before
 * calling the delete endpoint. Local rows are changed only after that call returns without
 * throwing.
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
 * The job needs network and is persisted, and its singleInstanceBy key keeps one queued job per
 * local id.
 */
class DeleteManualPaymentsJob(private val localId: String)
    : BaseJob(Params(Priority.NORMAL.ordinal)
                  .requireNetwork()
                  .singleInstanceBy("delete_manual_payments_$localId")
                  .persist()) {

    private val apiService by LazyInjector.instance<NappyService>()
    private val transactionDao by LazyInjector.instance<PayablePaymentsTransactionDao>()
    private val ephemeralTransactionDao by LazyInjector.instance<EphemeralPayablePaymentsTransactionDao>()
    private val invoiceDao by LazyInjector.instance<InvoiceDao>()
    private val ephemeralInvoiceDao by LazyInjector.instance<EphemeralInvoiceDao>()

    override fun onRunWithContext() {
        // This flag picks which transaction store to read and which invoice store to update later,
        // so both steps use the same storage.
        val isEphemeral = ephemeralTransactionDao.exists(localId)
            .sync()
            .result
        val transaction = (if (isEphemeral) ephemeralTransactionDao else transactionDao).get(localId)
            .sync()
            .result ?: throw InvalidParameterException("Transaction not found")

        // If either server id is missing there is nothing to delete on the server, so the job
        // fails before making any request.
        if (transaction.transactionId.isNullOrEmpty()
            || transaction.pPayments?.pDocument?.serverId.isNullOrEmpty()
        ) {
            throw InvalidParameterException("Transaction or Invoice is not yet synced to server")
        }

        apiService.deleteManualTransaction(
            transaction.pPayments?.pDocument?.serverId!!,
            transaction.transactionId!!
        ).execute().throwIfError()

        if (isEphemeral) {
            ephemeralInvoiceDao.removeTransaction(localId)
                .sync()
        } else {
            val invoiceId = transaction.pPayments?.pDocument?._id
                ?: throw InvalidParameterException("Transaction not found")

            // Removing the transaction and clearing the invoice's dirty flag are joined with plus
            // and run in one sync; the ephemeral branch does not reset any dirty flag.
            invoiceDao.removeTransaction(localId)
                .plus(
                    invoiceDao.markNotDirty(invoiceId)
                )
                .sync()
        }
    }

    override fun onAdded() {
    }
}
