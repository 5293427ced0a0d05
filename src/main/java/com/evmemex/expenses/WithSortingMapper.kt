/*
 * Replaces only the sorting of the captured view state with each incoming Sorting, returning a new
 * copy each time.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Function

internal class WithSortingMapper(private val state: ExpensesList.ViewState)
    : Function<Expense.Sorting, ExpensesList.ViewState> {
    override fun apply(sorting: Expense.Sorting): ExpensesList.ViewState {
        return state.copy(sorting = sorting)
    }
}
