/*
 * True only when the view state's current tab is expenses; every other tab fails.
 */
package com.evmemex.items

import io.reactivex.functions.Predicate

private object IsExpensesTab : Predicate<BillableItemsList.ViewState> {
    override fun test(state: BillableItemsList.ViewState): Boolean {
        return state.tab == BillableItemsList.Tabs.EXPENSES
    }
}
