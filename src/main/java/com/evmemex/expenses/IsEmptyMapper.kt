/*
 * Maps an expense list to true when it has no elements and to false otherwise.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Function

internal object IsEmptyMapper : Function<List<Expense>, Boolean> {
    override fun apply(expenses: List<Expense>): Boolean =
            expenses.size == 0
}
