/*
 * Uploads one locally stored manual payment transaction to the server as a persisted,
 * network-requiring background job, then handles its receipt. The job reads the transaction by
 * localId from either the ephemeral or the regular store and posts it against its document's
 * serverId. It writes the returned server transaction id back into that same store, then previews,
 * sends or skips a receipt according to the Receipt mode. Tracking events mark registration,
 * failure and success. Queueing is keyed per localId through singleInstanceBy.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.ApiManager
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import java.security.InvalidParameterException
import java.util.UUID

/**
 * jobUUID is generated once when the job object is built and passed to manualTransactions on every
 * attempt, so repeated runs of this object send the same value.
 */
class ManualPaymentsJob(
    val localId: String,
    private val receipt: PaymentTransactionPresenter.Receipt,
    private val jobUUID: String = UUID.randomUUID().toString()
) : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("manual_payments_$localId")
        .persist()
) {

    private val apiService: NappyService by LazyInjector.instance()

    private val apiManager: ApiManager by LazyInjector.instance()

    private val transactionDao: PayablePaymentsTransactionDao by LazyInjector.instance()

    private val ephemeralTransactionDao: EphemeralPayablePaymentsTransactionDao by LazyInjector.instance()

    override fun onAdded() {
        SimpleTrackingPresenter<TrackingObject.ManualTransaction>(null, false)
            .apply {
                provideTrackable(TrackingObject.ManualTransaction(localId))
                trackAction(TrackingAction.CallRegistered())
            }
    }

    override fun onRunWithContext() {
        val tracking = SimpleTrackingPresenter<TrackingObject.ManualTransaction>(null, false)
            .apply { provideTrackable(TrackingObject.ManualTransaction(localId)) }

        // The existence check picks the store once, and the same choice is reused for mutate, so
        // the server id is written back where the transaction was read.
        val useEphemeral = ephemeralTransactionDao.exists(localId).sync().result

        val transaction = (if (useEphemeral) ephemeralTransactionDao else transactionDao)
            .get(localId).sync().result

        // Only tracks the failure; the elvis throw at the end of the chain then raises
        // InvalidParameterException.
        if (transaction == null) {
            tracking.trackAction(TrackingAction.CallFailed("transaction $localId not found"))
        }

        transaction
            ?.apply {
                // Without a document serverId the job throws JobRetryException before any request
                // is made, leaving the stored transaction unchanged.
                val serverDocumentId = pPayments?.pDocument?.serverId ?: throw JobRetryException("Document currently has no serverId, attempting to retry")

                // throwIfError receives a lambda that logs the server error code before the error
                // is raised, so failures are tracked even when the call throws.
                val serverRequest = apiService.manualTransactions(jobUUID, serverDocumentId, this).execute().apply {
                    throwIfError { tracking.trackAction(TrackingAction.CallFailed("transaction $localId failed with code ${it.serverErrorCode}")) }
                }
                val serverTransactionId = serverRequest.bodyOrThrow().transaction.transactionId

                (if (useEphemeral) ephemeralTransactionDao else transactionDao)
                    .mutate(localId) {
                        transactionId = serverTransactionId
                    }.sync()

                tracking.trackAction(TrackingAction.CallSuccessful())

                // Each branch yields Unit or throws, and this return exits onRunWithContext, so
                // the trailing elvis throw is reached only when transaction is null.
                return when (receipt) {
                    PaymentTransactionPresenter.Receipt.PREVIEW -> {
                        // A preview needs the document _id; when it is null, the call is skipped
                        // and the job throws.
                        val serverInvoiceId = pPayments?.pDocument?._id
                        val sendReceipt = serverInvoiceId
                            ?.let {
                                apiManager.sendPaymentReceiptPreview(
                                    serverInvoiceId,
                                    PreviewTransaction(
                                        transactionId = null,
                                        amount = amount,
                                        methodDetail = methodDetail.orEmpty(),
                                        description = description.orEmpty(),
                                        date = datetime
                                    )
                                )
                            }

                        if (sendReceipt == null) {
                            throw InvalidParameterException("Transaction not found")
                        } else Unit
                    }

                    PaymentTransactionPresenter.Receipt.SEND -> {
                        // SEND requires a non-null serverId, while serverInvoiceId is passed
                        // through even if it is null.
                        val serverClientId = pPayments?.pDocument?.serverId
                        val serverInvoiceId = pPayments?.pDocument?._id
                        val sendReceipt = serverClientId
                            ?.let { apiManager.sendPaymentReceipt(serverTransactionId, serverInvoiceId, serverClientId) }
                        if (sendReceipt == null) {
                            throw InvalidParameterException("Transaction not found")
                        } else Unit
                    }
                    PaymentTransactionPresenter.Receipt.NONE -> {
                        // do nothing
                    }
                }
            }
            ?: throw InvalidParameterException("Transaction not found")
    }

    /**
     * Allows up to 1000 attempts, for example while waiting for the document to receive a
     * serverId.
     */
    override fun getRetryLimit(): Int = 1000
}
