/*
 * Tags each Sorting with the sort-order button identifier, producing the pair that records which
 * control changed the sorting.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function
import kotlin.Pair

internal object SortOrderButtonMapper : Function<Expense.Sorting, Pair<Expense.Sorting, InputIdentifier.Button>> {
    override fun apply(sorting: Expense.Sorting) = sorting to InputIdentifier.Button.SORT_ORDER
}
