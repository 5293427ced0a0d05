/*
 * Ignores the selected id and returns the mark-all-as-paid confirmation dialog's results, narrowed
 * by filterTrue.
 */
package com.evmemex.statement

import com.evmemex.rx.filterTrue
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class MarkAsPaidConfirmed(private val viewModel: StatementView.ViewModel) : Function<Int, Observable<Boolean>> {
    override fun apply(selectedId: Int): Observable<Boolean> {
        return viewModel
                .showMarkAllAsPaidConfirmationDialog()
                .filterTrue()
    }
}
