/*
 * Pairs each incoming Sorting with the emptiness flag captured at construction, so every emitted
 * sorting carries the same flag.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Function
import kotlin.Pair

internal class OriginalEmptySortingMapper(private val originalEmpty: Boolean)
    : Function<Expense.Sorting, Pair<Boolean, Expense.Sorting>> {
    override fun apply(sorting: Expense.Sorting): Pair<Boolean, Expense.Sorting> {
        return Pair(originalEmpty, sorting)
    }
}
