/*
 * Returns the Sorting paired with each Unit trigger and ignores the trigger itself.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.BiFunction
import kotlin.Unit

object SortingWithLatestFromCombiner : BiFunction<Unit, Expense.Sorting, Expense.Sorting> {
    override fun apply(t1: Unit, t2: Expense.Sorting) = t2
}
