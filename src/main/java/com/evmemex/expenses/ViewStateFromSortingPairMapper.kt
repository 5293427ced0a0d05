/*
 * Creates a new expense-list view state from an emptiness flag and a sorting. Every other field
 * takes its default value from the ViewState constructor.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Function
import kotlin.Pair

internal object ViewStateFromSortingPairMapper : Function<Pair<Boolean, Expense.Sorting>, ExpensesList.ViewState> {
    override fun apply(it: Pair<Boolean, Expense.Sorting>): ExpensesList.ViewState {
        val (originalEmpty, sorting) = it
        return ExpensesList.ViewState(
                isEmpty = originalEmpty,
                sorting = sorting
        )
    }
}
