package com.evmemex.items

import com.evmemex.datastore.model.Billable

import io.reactivex.functions.Predicate

import kotlin.Pair

private object IsItemsBulkAdd : Predicate<Pair<List<Billable>, BillableItemsList.Tabs>> {
    override fun test(it: Pair<List<Billable>, BillableItemsList.Tabs>): Boolean {
        // Only the tab decides; the billables list is not checked.
        return it.second == BillableItemsList.Tabs.ITEMS
    }
}
