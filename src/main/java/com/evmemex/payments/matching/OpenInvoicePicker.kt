package com.evmemex.payments.matching

import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.rx.Bus

/**
 * The picker is opened for this transaction's id only.
 */
object OpenInvoicePicker : (UnmatchedTransaction) -> Unit {
    override fun invoke(transaction: UnmatchedTransaction) {
        // 69 is the request code the picker's result is delivered with
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(MatchInvoicePickerPage.Controller.create(transaction._id),
                69))
    }
}
