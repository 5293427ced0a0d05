/*
 * On each trigger, shows the payment options dialog and keeps only selections that equal the
 * mark-all-as-paid menu item.
 */
package com.evmemex.statement

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class MarkAsPaidPaymentOptions(private val viewModel: StatementView.ViewModel) : Function<Unit, Observable<Int>> {
    override fun apply(trigger: Unit): Observable<Int> {
        return viewModel
                .showPaymentOptionsDialog()
                .filter(MarkAllAsPaidSelected)
    }
}
