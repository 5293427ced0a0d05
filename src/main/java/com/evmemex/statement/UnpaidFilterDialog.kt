/*
 * Opens the filter dialog with the cached filter's unpaid-only flag preset, then maps each result
 * through UnpaidFilterResultMapper, which uses this object's presenter to track the choice and
 * build new params.
 */
package com.evmemex.statement

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class UnpaidFilterDialog(val presenter: StatementView.Presenter, private val viewModel: StatementView.ViewModel) : Function<Unit, Observable<StatementParams>> {
    override fun apply(trigger: Unit): Observable<StatementParams> {
        return viewModel
                .showFilterDialog(presenter.viewStateCache.filter.onlyUnpaidInvoices)
                .map(UnpaidFilterResultMapper(this))
    }
}
