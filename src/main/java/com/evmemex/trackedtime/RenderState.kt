/*
 * Draws one ViewState onto the tracked-time list screen through the view model's controller. It
 * first picks the adapter's empty-state view and pushes the new data. It then sets tab visibility,
 * scroll position, sort controls, total visibility and the header decoration. Finally it restores
 * the saved list state.
 */
package com.evmemex.trackedtime

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.StringInfo
import com.evmemex.datastore.DaoSort
import com.evmemex.invoice2goplus.R

internal class RenderState(
        private val viewModel: TrackedTimeListViewModel
) : (TrackedTimeList.ViewState) -> Unit {
    override fun invoke(state: TrackedTimeList.ViewState) {
        // Branches are tried in order, so a never-fetched state beats loading and loading beats an
        // empty search. A null neverFetched that reaches its branch shows no empty view.
        val emptyStateView = when {
            state.neverFetched == true ->
                viewModel.controller.dataBinding.updatingDataState.root
            state.searchState.isLoading ->
                viewModel.controller.dataBinding.loadingState
            state.searchState.isValidSearch ->
                viewModel.controller.dataBinding.searchEmptyState.root
            state.neverFetched == null -> {
                null
            }
            state.pageEmpty -> viewModel.controller.dataBinding.pageEmptyView.root
            else -> {
                viewModel.controller.run {
                    dataBinding.tabEmptyState.text.text = when (state.tab) {
                        TrackedTimeList.Tab.UNBILLED -> StringInfo(R.string.tracked_time_tab_unbilled_empty)
                        TrackedTimeList.Tab.BILLED -> StringInfo(R.string.tracked_time_tab_billed_empty)
                    }
                }
                viewModel.controller.dataBinding.tabEmptyState.root
            }
        }

        viewModel.controller.adapter.updateEmptyStateView(emptyStateView)
        viewModel.controller.adapter.updateData(state.data)

        viewModel.controller.run {
            // Tabs show only when the page has data and no valid search is active; for example,
            // pageEmpty false with isValidSearch true hides them.
            dataBinding.tabs.visibility = if (!state.pageEmpty && !state.searchState.isValidSearch) {
                View.VISIBLE
            } else View.GONE

            if (state.resetScroll) {
                dataBinding.list.layoutManager?.scrollToPosition(0)
            }

            dataBinding.sorting = state.sorting
            // ASC turns the order arrow to 180 degrees and any other order sets it to 0; the
            // change is animated.
            val orderRotation = if (state.sorting.order == DaoSort.ASC) 180f else 0f
            dataBinding.sortContainer.orderTrigger.animate().rotation(orderRotation)
            dataBinding.sortContainer.root.visibility = if (state.pageEmpty) View.GONE else View.VISIBLE
            dataBinding.totalContainer.visibility = if (state.pageEmpty) View.GONE else View.VISIBLE

            headerDecoration.headersInfo = state.trackedTimeHeaderMap
            headerDecoration.sorting = state.sorting

            // The layout manager is cast to LinearLayoutManager here, so a null or different
            // layout manager throws.
            restoreListStateOnRender(dataBinding.list.layoutManager as LinearLayoutManager)
        }

    }
}
