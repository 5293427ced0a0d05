/*
 * Turns a map of billables keyed by id into a list of its values, in the map's iteration order.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Function

object BillableItemsListBulkAddItems : Function<Map<Int, @JvmWildcard Billable>, List<Billable>> {
    override fun apply(itemsById: Map<Int, Billable>) = itemsById.values.toList()
}
