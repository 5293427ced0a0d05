/*
 * Lets a bulk-add pair through only when its tab is items. The billable list, even an empty one,
 * is ignored.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable

import io.reactivex.functions.Predicate

import kotlin.Pair

private object IsItemsBulkAdd : Predicate<Pair<List<Billable>, BillableItemsList.Tabs>> {
    override fun test(pair: Pair<List<Billable>, BillableItemsList.Tabs>): Boolean {
        return pair.second == BillableItemsList.Tabs.ITEMS
    }
}
