/*
 * Shows a bottom-sheet menu of actions for one transaction and routes the chosen item to one of
 * two streams: viewClientClicked with the client id, or viewDocumentClicked with the document id
 * and type. Creating and showing the menu is delegated to SimpleBottomSheetMenuViewModel, and both
 * subjects are published hidden so callers can only observe them.
 */
package com.evmemex.payments.paypal.pages.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Menu
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.payments.paypal.R
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimplePayPalTransactionDialogViewModel(
    activity: Activity
) : BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(activity), PayPalSettingsDialogs.PayPalSettingTransactionDialogViewModel {
    private val viewClientClickedSubject = PublishSubject.create<String>()
    private val viewDocumentClickedSubject = PublishSubject.create<Pair<String, PayPalTransaction.Document.TransactionDocType>>()

    override val viewClientClicked = viewClientClickedSubject.hide()
    override val viewDocumentClicked = viewDocumentClickedSubject.hide()

    @SuppressLint("CheckResult")
    override fun showTransactionDialog(
        clientId: String,
        docId: String,
        docType: PayPalTransaction.Document.TransactionDocType
    ) {
        val menu = createMenuInstance(R.menu.paypal_transaction).apply {
            // A client id that is empty or only whitespace hides this item, so a blank id is never
            // offered.
            findItem(R.id.view_client).isVisible = !clientId.isBlank()
            // At most one of the invoice and estimate items is shown; any other docType hides
            // both.
            findItem(R.id.view_invoice).isVisible = docType == PayPalTransaction.Document.TransactionDocType.INVOICE
            findItem(R.id.view_estimate).isVisible = docType == PayPalTransaction.Document.TransactionDocType.ESTIMATE
        }
        showBottomSheetMenu(menu)
            .subscribe { itemId ->
                when (itemId) {
                    R.id.view_client -> viewClientClickedSubject.onNext(clientId)

                    // Both document items emit the same pair, so consumers tell invoice from
                    // estimate by docType, not by item id.
                    R.id.view_invoice,
                    R.id.view_estimate -> viewDocumentClickedSubject.onNext(Pair(docId, docType))
                }
            }
    }
}
