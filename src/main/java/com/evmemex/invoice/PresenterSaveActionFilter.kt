/*
 * Keeps only view data whose action is SAVE, the counterpart of PresenterPreviewActionFilter.
 */
package com.evmemex.invoice

import io.reactivex.functions.Predicate

object PresenterSaveActionFilter : Predicate<InvoiceRecordTransaction.Presenter.ViewData> {

    override fun test(t: InvoiceRecordTransaction.Presenter.ViewData): Boolean {
        return t.action == InvoiceRecordTransaction.Presenter.Action.SAVE
    }
}
