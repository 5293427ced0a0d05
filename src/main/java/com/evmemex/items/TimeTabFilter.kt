/*
 * Passes view states on only while the selected tab is TIME.
 */
package com.evmemex.items

import io.reactivex.functions.Predicate

object TimeTabFilter : Predicate<BillableItemsList.ViewState> {

    override fun test(state: BillableItemsList.ViewState): Boolean {
        return state.tab == BillableItemsList.Tabs.TIME
    }

}
