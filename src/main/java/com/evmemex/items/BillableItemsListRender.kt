/*
 * Applies a view state to the list screen: it picks the empty-state view the adapter shows, feeds
 * in the new data, refreshes the time tab, then restores the list position.
 */
package com.evmemex.items

import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.app.databinding.PageItemsListBinding
import com.evmemex.items.BillableItemsList.Tabs
import com.evmemex.items.BillableItemsList.ViewState

class BillableItemsListRender(private val viewModel: BillableItemsListViewModel) : (ViewState) -> Unit {

    override fun invoke(state: ViewState) {
        viewModel.controller.adapter.apply {
            updateEmptyStateView(
                when {
                    state.searchState.isLoading ->
                        viewModel.controller.dataBinding.loadingState

                    state.searchState.isValidSearch ->
                        viewModel.controller.dataBinding.searchEmptyState.root

                    else -> when (state.tab) {
                        Tabs.ITEMS -> viewModel.controller.dataBinding.productsEmptyState.root
                        Tabs.EXPENSES -> viewModel.controller.dataBinding.expensesEmptyState.root
                        Tabs.TIME -> viewModel.controller.dataBinding.timeEmptyState.root
                    }
                }
            )
            updateData(state.data)
        }
        viewModel.updateTimeTab(state)
        // This runs last, after the adapter has the new data. The list's layout manager must be a
        // LinearLayoutManager, or the cast throws.
        viewModel.controller.restoreListStateOnRender(
            viewModel.controller.dataBinding.list.layoutManager as LinearLayoutManager
        )
    }
}
