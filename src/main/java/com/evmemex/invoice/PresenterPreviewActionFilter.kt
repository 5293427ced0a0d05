/*
 * Keeps only view data whose action is PREVIEW and drops every other action, such as SAVE.
 */
package com.evmemex.invoice

import io.reactivex.functions.Predicate

object PresenterPreviewActionFilter : Predicate<InvoiceRecordTransaction.Presenter.ViewData> {

    override fun test(t: InvoiceRecordTransaction.Presenter.ViewData): Boolean {
        return t.action == InvoiceRecordTransaction.Presenter.Action.PREVIEW
    }
}
