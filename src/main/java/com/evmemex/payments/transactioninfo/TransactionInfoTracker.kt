/*
 * Records analytics events for the payment transaction info screen, one tracker instance per
 * transaction id. A lazily built presenter tied to that screen gets a PaymentTransaction trackable
 * when the tracker is constructed, and each method then sends a button-tap action through it.
 * Three of the four handlers attach the same provider, the constructor's transaction id and a
 * transaction type derived from the displayed status.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.payments.transactioninfo.data.TransactionInfo
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class TransactionInfoTracker(
    private val transactionId: String
) {
    companion object {}

    /**
     * Although declared lazy, the init block reads it at once, so the presenter is always created
     * during construction.
     */
    private val tracker: TrackingPresenter<TrackingObject.PaymentTransaction> by lazy {
        SimpleTrackingPresenter(ScreenName.PAYMENT_TRANSACTIONS_INFO)
    }

    init {
        // Registers the trackable once, before any of the methods below can call trackAction.
        tracker.provideTrackable(TrackingObject.PaymentTransaction())
    }

    fun closed(transactionInfo: TransactionInfo) {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.DISMISS)) {
            this[ExtraData.TRANSACTION_PROVIDER.trackingValue] = "i2g_money_ccp"
            this[ExtraData.TRANSACTION_ID.trackingValue] = transactionId
            // Status is mapped to a type, e.g. PENDING sends "pending_credit", while UNKNOWN still
            // sends the key with an empty value. The when has no else branch, so a new
            // TransactionStatus value stops compilation here and in the two identical mappings
            // below.
            this[ExtraData.TRANSACTION_TYPE.trackingValue] = when(transactionInfo.status){
                TransactionInfo.TransactionStatus.SUCCEEDED -> "credit"
                TransactionInfo.TransactionStatus.PENDING -> "pending_credit"
                TransactionInfo.TransactionStatus.FAILED -> "credit_failed"
                TransactionInfo.TransactionStatus.UNKNOWN -> ""
            }
        }
    }

    fun viewInvoiceClicked(transactionInfo: TransactionInfo) {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.TRANSACTION_INFO_VIEW_INVOICE)) {
            this[ExtraData.TRANSACTION_PROVIDER.trackingValue] = "i2g_money_ccp"
            this[ExtraData.TRANSACTION_ID.trackingValue] = transactionId
            this[ExtraData.TRANSACTION_TYPE.trackingValue] = when(transactionInfo.status){
                TransactionInfo.TransactionStatus.SUCCEEDED -> "credit"
                TransactionInfo.TransactionStatus.PENDING -> "pending_credit"
                TransactionInfo.TransactionStatus.FAILED -> "credit_failed"
                TransactionInfo.TransactionStatus.UNKNOWN -> ""
            }
        }
    }

    fun viewClientClicked(transactionInfo: TransactionInfo) {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.TRANSACTION_INFO_VIEW_CLIENT)) {
            this[ExtraData.TRANSACTION_PROVIDER.trackingValue] = "i2g_money_ccp"
            this[ExtraData.TRANSACTION_ID.trackingValue] = transactionId
            this[ExtraData.TRANSACTION_TYPE.trackingValue] = when(transactionInfo.status){
                TransactionInfo.TransactionStatus.SUCCEEDED -> "credit"
                TransactionInfo.TransactionStatus.PENDING -> "pending_credit"
                TransactionInfo.TransactionStatus.FAILED -> "credit_failed"
                TransactionInfo.TransactionStatus.UNKNOWN -> ""
            }
        }
    }

    fun viewTransactionLearnMore() {
        // Unlike the other handlers, this action carries no extra data and needs no
        // TransactionInfo.
        tracker.trackAction(TrackingAction.ButtonTapped(Button.TRANSACTION_INFO_FPT_INFO))
    }
}
