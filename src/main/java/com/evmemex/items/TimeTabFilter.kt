package com.evmemex.items

import io.reactivex.functions.Predicate

object TimeTabFilter : Predicate<BillableItemsList.ViewState> {

    override fun test(it: BillableItemsList.ViewState): Boolean {
        // Lets through only view states whose tab is TIME.
        return it.tab == BillableItemsList.Tabs.TIME
    }

}
