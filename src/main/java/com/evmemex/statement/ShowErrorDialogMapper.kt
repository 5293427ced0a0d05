/*
 * Ignores the view state's contents and maps each state to the view model's error dialog
 * Observable, asking for a fresh one every time.
 */
package com.evmemex.statement

import io.reactivex.Observable
import io.reactivex.functions.Function

class ShowErrorDialogMapper(private val viewModel: StatementView.ViewModel) : Function<StatementView.ViewState, Observable<Unit>> {
    override
    fun apply(viewState: StatementView.ViewState): Observable<Unit> {
        return viewModel.showErrorDialog()
    }
}
