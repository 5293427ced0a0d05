/*
 * Builds the result view state for an id-based search: the presenter returns the grouped expenses
 * and their total, which replace data and sumOfTotal in the captured state.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Function

internal class SearchByIdsViewStateMapper(private val search: SearchStateMapper, private val newViewState: ExpensesList.ViewState)
    : Function<List<Expense>, ExpensesList.ViewState> {
    override fun apply(expenses: List<Expense>): ExpensesList.ViewState {
        // Groups the id results by the current sorting type.
        val (groupedExpenses, total) = search.presenter.expenseGrouping(expenses, newViewState.sorting.type)
        // copy leaves searchState, sorting and every other field as captured.
        return newViewState.copy(data = groupedExpenses, sumOfTotal = total)
    }
}
