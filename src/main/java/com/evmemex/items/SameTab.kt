/*
 * Treats two view states as equal when their tabs match, whatever else differs between them.
 */
package com.evmemex.items

private class SameTab : (BillableItemsList.ViewState, BillableItemsList.ViewState) -> Boolean {
    override fun invoke(
        oldViewState: BillableItemsList.ViewState,
        newViewState: BillableItemsList.ViewState
    ): Boolean {
        return oldViewState.tab == newViewState.tab
    }
}
