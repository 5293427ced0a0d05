/*
 * Turns each Unit click emission into the PREVIEW presenter action; the click value is ignored.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function

internal object PreviewActionMapper : Function<Unit, InvoiceRecordTransaction.Presenter.Action> {
    override fun apply(click: Unit): InvoiceRecordTransaction.Presenter.Action {
        return InvoiceRecordTransaction.Presenter.Action.PREVIEW
    }
}
