/*
 * Passes view states on only while the selected tab is ITEMS.
 */
package com.evmemex.items

import io.reactivex.functions.Predicate

object ItemsTabFilter : Predicate<BillableItemsList.ViewState> {

    override fun test(state: BillableItemsList.ViewState): Boolean {
        return state.tab == BillableItemsList.Tabs.ITEMS
    }

}
