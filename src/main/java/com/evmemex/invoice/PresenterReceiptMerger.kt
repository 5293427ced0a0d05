/*
 * Combines view data with a pair by copying the view data with sendReceipt set to the pair's first
 * value; the pair's second value, of any type, is dropped.
 */
package com.evmemex.invoice

import io.reactivex.functions.BiFunction
import kotlin.Pair

class PresenterReceiptMerger : BiFunction<
    InvoiceRecordTransaction.Presenter.ViewData,
    Pair<Boolean, *>,
    InvoiceRecordTransaction.Presenter.ViewData> {

    override fun apply(
        t1: InvoiceRecordTransaction.Presenter.ViewData,
        t2: Pair<Boolean, *>

    ): InvoiceRecordTransaction.Presenter.ViewData {
        // copy leaves the incoming view data unchanged and carries over every other field, so a
        // SAVE action stays SAVE.
        return t1.copy(
            sendReceipt = t2.first
        )
    }

}
