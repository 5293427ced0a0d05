/*
 * Turns each Unit click emission into the SAVE presenter action; the click value is ignored.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function

internal object SaveActionMapper : Function<Unit, InvoiceRecordTransaction.Presenter.Action> {
    override fun apply(click: Unit): InvoiceRecordTransaction.Presenter.Action {
        return InvoiceRecordTransaction.Presenter.Action.SAVE
    }
}
