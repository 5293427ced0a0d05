/*
 * Shows the payment-receipt bottom sheet menu and an email-required confirmation dialog on the
 * given activity, and returns each user choice as an Observable. The bottom sheet helper is
 * created once per view model and reused. Its selected menu item id is turned into a
 * ReceiptAction. The dialog's Boolean result is passed through unchanged.
 */
package com.evmemex.document

import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import io.reactivex.Observable

class DefaultPaymentReceiptsViewModel(
    private val activity: Activity
) : PaymentReceiptsViewModel {

    private val bottomSheetViewModel = SimpleBottomSheetMenuViewModel(activity)

    override fun showSendReceiptBottomSheet(): Observable<PaymentReceipts.ReceiptAction> {
        return bottomSheetViewModel.showBottomSheetMenu(
            R.menu.document_receipt_action,
            StringInfo(R.string.payment_receipt_dialog_text)
        ).defaultIfEmpty(-1).map {
            // If the menu emits nothing, defaultIfEmpty supplies -1. That value matches neither
            // menu id, so it becomes CANCEL, as does any other unknown id.
            when (it) {
                R.id.menu_receipt_preview -> PaymentReceipts.ReceiptAction.PREVIEW
                R.id.menu_receipt_send -> PaymentReceipts.ReceiptAction.SEND
                else -> PaymentReceipts.ReceiptAction.CANCEL
            }
        }
    }

    override fun showAddClientDialog(): Observable<Boolean> {
        return activity.showConfirmationDialog(
            StringInfo(R.string.payment_receipt_dialog_email_required_title),
            StringInfo(R.string.payment_receipt_dialog_email_required_message),
            StringInfo(R.string.payment_receipt_dialog_email_required_positive),
            StringInfo(R.string.payment_receipt_dialog_email_required_cancel),
            false,
            false
        )
    }
}
