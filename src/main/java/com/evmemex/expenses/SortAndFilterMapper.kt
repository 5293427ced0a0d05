package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Triple
import kotlin.Unit

/**
 * Shows the sorting dialog; the result completes without item when dismissed, or emits the Sorting if applied.
 * @param presenter used to track dismiss if the filter dialog is dismissed without applying
 */
internal class SortAndFilterMapper(internal val presenter: ExpensesList.Presenter, private val viewModel: ExpensesList.ViewModel) :
        Function<Triple<Unit, List<Int>, Expense.Sorting>, Observable<Expense.Sorting>> {
    override fun apply(t: Triple<Unit, List<Int>, Expense.Sorting>): Observable<Expense.Sorting> {
        val (_, years, sorting) = t
        // The Unit trigger is ignored. switchIfEmpty subscribes to the deferred callable only when
        // the dialog completes with no sorting, so an applied sorting is never tracked as a
        // dismiss.
        return viewModel.showSortingDialog(sorting, years)
                .switchIfEmpty(Observable.defer(DismissTrackingCallable(this)))
    }
}
