/*
 * Returns a copy of each Sorting with its order flipped by toggle, leaving the other fields
 * unchanged.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.toggle
import io.reactivex.functions.Function

internal object ToggledOrderMapper : Function<Expense.Sorting, Expense.Sorting> {
    override fun apply(sorting: Expense.Sorting) = sorting.copy(order = sorting.order.toggle())
}
