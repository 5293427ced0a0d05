/*
 * Lets a bulk-add pair through only when its tab is expenses. The list of billables, even an empty
 * one, does not matter.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable

import io.reactivex.functions.Predicate

import kotlin.Pair

private object IsExpensesBulkAdd : Predicate<Pair<List<Billable>, BillableItemsList.Tabs>> {
    override fun test(pair: Pair<List<Billable>, BillableItemsList.Tabs>): Boolean {
        return pair.second == BillableItemsList.Tabs.EXPENSES
    }
}
