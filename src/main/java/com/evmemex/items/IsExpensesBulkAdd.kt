package com.evmemex.items

import com.evmemex.datastore.model.Billable

import io.reactivex.functions.Predicate

import kotlin.Pair

private object IsExpensesBulkAdd : Predicate<Pair<List<Billable>, BillableItemsList.Tabs>> {
    override fun test(it: Pair<List<Billable>, BillableItemsList.Tabs>): Boolean {
        // Only the tab decides; an empty billables list still passes.
        return it.second == BillableItemsList.Tabs.EXPENSES
    }
}
