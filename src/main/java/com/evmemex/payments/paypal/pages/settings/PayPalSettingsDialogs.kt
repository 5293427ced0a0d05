/*
 * Declares the three dialogs of the PayPal settings page as view model interfaces, each with a
 * show method and its clicks exposed as Observables. The transaction dialog emits a client id, or
 * a document id paired with its type. The account and confirmation dialogs emit Unit.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.payments.paypal.common.data.PayPalSettings
import io.reactivex.Observable

/**
 * The dialogs of the PayPal settings page, each with the clicks it reports back.
 */
interface PayPalSettingsDialogs {

    interface PayPalSettingTransactionDialogViewModel {
        val viewClientClicked: Observable<String>
        /**
         * Emits the document id and its type together as one Pair.
         */
        val viewDocumentClicked: Observable<Pair<String, PayPalTransaction.Document.TransactionDocType>>

        fun showTransactionDialog(
            clientId: String,
            docId: String,
            docType: PayPalTransaction.Document.TransactionDocType
        )
    }

    interface PayPalSettingAccountDialogViewModel {
        val unlinkClicked: Observable<Unit>
        val feeInfoClicked: Observable<Unit>

        fun showAccountDetailDialog(paypalSettings: PayPalSettings)
    }

    interface PayPalSettingConfirmationDialogViewModel {
        val unlinkConfirmed: Observable<Unit>

        fun showUnlinkConfirmationDialog(paypalSettings: PayPalSettings)
    }
}
