/*
 * Builds a request to delete a single entity from an expense and its index in the list.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Expense
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import io.reactivex.functions.Function
import kotlin.Pair

internal object DeleteEntitiesMapper : Function<Pair<Expense, Int>, EntitiesToBeDeleted> {
    override fun apply(it: Pair<Expense, Int>): EntitiesToBeDeleted {
        val (expense, index) = it

        // exportInProgress is always false here, and casting the expense to DeletableEntity throws
        // ClassCastException if the expense is not one.
        return EntitiesToBeDeleted(
            exportInProgress = false,
            entity = EntityToBeDeleted(expense as DeletableEntity, index)
        )
    }

}
