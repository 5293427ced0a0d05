/*
 * Builds view data from the latest action, number, two strings and date, passing them to the
 * ViewData constructor in that order.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function5
import java.util.Date

class PresenterViewDataCombiner : Function5<
    InvoiceRecordTransaction.Presenter.Action,
    Long,
    String,
    String,
    Date,
    InvoiceRecordTransaction.Presenter.ViewData> {

    override fun apply(
        t1: InvoiceRecordTransaction.Presenter.Action,
        t2: Long,
        t3: String,
        t4: String,
        t5: Date
    ): InvoiceRecordTransaction.Presenter.ViewData {
        // The last constructor argument is always false on this path, whatever the five inputs
        // are.
        return InvoiceRecordTransaction.Presenter.ViewData(
            t1,
            t2,
            t3,
            t4,
            t5,
            false
        )
    }

}
