/*
 * Passes a search-text and view-state pair only while the view state shows the expenses tab. The
 * text itself is not examined.
 */
package com.evmemex.items

import com.evmemex.rx.Optional

import io.reactivex.functions.Predicate

import kotlin.Pair

private object ExpensesTabSelected : Predicate<Pair<Optional<String>, BillableItemsList.ViewState>> {
    override fun test(pair: Pair<Optional<String>, BillableItemsList.ViewState>): Boolean {
        return pair.second.tab == BillableItemsList.Tabs.EXPENSES
    }
}
