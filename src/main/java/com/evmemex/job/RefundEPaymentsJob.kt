/*
 * Refunds one payment transaction on the server, then refreshes the transactions of the invoice it
 * belongs to. The job is persisted and keyed by transaction id, so it survives restarts and only
 * one refund per id is queued. It loads the stored transaction, walks to its invoice, requires
 * both server ids, calls the refund endpoint and queues GetInvoiceTransactionsJob. Any missing
 * link ends in an InvalidParameterException.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException

class RefundEPaymentsJob(
    private val transactionId: String
) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("refund_payments_" + transactionId)
        .persist()
) {
    private val apiService by LazyInjector.instance<NappyService>()
    private val dao by LazyInjector.instance<PayablePaymentsTransactionDao>()
    private val ephemeralDao by LazyInjector.instance<EphemeralPayablePaymentsTransactionDao>()
    private val jobManager by LazyInjector.instance<JobManager>()

    override fun onRunWithContext() {
        // This is read before the refund, and its result becomes the isEphemeral flag for the
        // follow-up refresh.
        val isLastTransaction = ephemeralDao.exists(transactionId).sync().result
        dao.get(transactionId).sync().result?.let { transaction ->
            transaction.pPayments?.pDocument?.let { invoice ->
                invoice.serverId.let { serverId ->
                    if (serverId.isNullOrEmpty()) {
                        throw InvalidParameterException("Invoice has no server ID")
                    }

                    transaction.transactionId.let transactionId@ { transactionId ->
                        if (transactionId.isNullOrEmpty()) {
                            throw InvalidParameterException("Transaction has no server ID")
                        }

                        // If throwIfError throws, the job ends here and no refresh is queued.
                        apiService.refundTransaction(
                            serverId,
                            transactionId
                        ).execute().throwIfError()

                        jobManager.addJobInBackground(
                            GetInvoiceTransactionsJob(
                                localId = invoice._id,
                                isEphemeral = isLastTransaction
                            )
                        )
                        // This return skips the fallback throw below, which is reached when the
                        // transaction, its payments or its invoice is null.
                        return
                    }
                }
            }
        }
        throw InvalidParameterException("Server id not found")
    }

    override fun onAdded() = Unit
}
