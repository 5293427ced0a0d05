/*
 * Maps a selected TabLayout tab to its Tabs value by position, so tabValues must follow the same
 * order as the tabs.
 */
package com.evmemex.items

import com.google.android.material.tabs.TabLayout
import com.evmemex.items.BillableItemsList.Tabs
import io.reactivex.functions.Function

class BillableItemsListTabChanges(
    private val viewModel: BillableItemsListViewModel
) : Function<TabLayout.Tab, Tabs> {

    override fun apply(tab: TabLayout.Tab) = viewModel.controller.tabValues[tab.position]
}
