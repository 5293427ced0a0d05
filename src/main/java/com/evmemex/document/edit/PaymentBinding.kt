/*
 * Binds a document's payment transaction dialog and tracks what the user picks in it. For each
 * document, apply hands the presenter a tracker for the payment button tap, a fresh
 * ShowPaymentOptions built on this binding to display the options, and a local TapTracker that
 * turns the chosen option's string resource into a tracking action. thisBindAction is cast to
 * DocumentViewModels.Tracking here, and ShowPaymentOptions and PaymentOptionSwitch cast it to
 * other interfaces, so it has to implement all of them.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.hasNoTransactions
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.uipattern.editScreenName
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * sourceMapping is called with Unit to get a callback that fills each tracking event's map;
 * documentId and documentType are read again by PaymentOptionSwitch to navigate.
 */
internal class PaymentBinding(
    val thisBindAction: DocumentViewModels.Action,
    private val paymentTransactionPresenter: PaymentTransactionPresenter,
    val documentId: String,
    private val sourceMapping: (Unit) -> (MutableMap<String, Any>) -> Unit,
    val documentType: DocumentType
) : Function<Document, Observable<Unit>> {

    override fun apply(document: Document): Observable<Unit> {
        // Maps the option id chosen in the dialog to a tap action; for example,
        // R.string.document_review_items_charge_card becomes CHARGE_CARD, while ids not listed
        // give null and nothing is tracked.
        class TapTracker : (Int) -> Unit {

            override fun invoke(id: Int) {
                val tapped = when (id) {
                    R.string.deposit_entry_point_existing_list -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.DEPOSIT_VIEW_REQUEST
                        )
                    }
                    R.string.deposit_entry_point_list -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.DEPOSIT_ADD_REQUEST
                        )
                    }
                    R.string.document_review_items_mark_fully_paid -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.MARK_FULLY_PAID
                        )
                    }
                    R.string.document_review_items_charge_card -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.CHARGE_CARD
                        )
                    }
                    R.string.document_review_items_record_transaction -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.RECORD_TRANSACTION
                        )
                    }
                    // -1: the options dialog was dismissed
                    -1 -> {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.CANCEL_ADD_PAYMENT
                        )
                    }
                    else -> null
                }
                if (tapped != null) {
                    (thisBindAction as DocumentViewModels.Tracking)
                        .trackDocument(tapped, sourceMapping(Unit))
                }
            }
        }
        // Arguments are positional: the options lambda ignores its second parameter, and the flag
        // after TapTracker is true only for an invoice that has transactions, so a non-invoice or
        // one without transactions passes false.
        return paymentTransactionPresenter.bindPaymentTransactionDialog(
            documentId,
            false,
            with(thisBindAction as DocumentViewModels.Tracking) { thisBindAction.payment.onNextTrackDocument(sourceMapping, PaymentTapMapper) },
            { options, _ -> ShowPaymentOptions(this)(options) },
            TapTracker(),
            true,
            document.asInvoice?.hasNoTransactions?.not() ?: false,
            true,
            documentType.editScreenName
        )
    }
}
