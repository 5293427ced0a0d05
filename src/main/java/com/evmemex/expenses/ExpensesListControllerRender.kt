package com.evmemex.expenses

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.Locales
import com.evmemex.datastore.DaoSort
import com.evmemex.invoice2goplus.R

/**
 * Branch order matters. An unfetched state wins over loading, and loading wins over an empty
 * search. A null neverFetched shows no empty view.
 */
internal val ExpensesList.Controller.render
    get() = { state: ExpensesList.ViewState ->
        val emptyView = when {
            // data has never been fetched yet
            state.neverFetched == true -> dataBinding.updatingDataState.root
            // we're busy filtering...dude
            state.searchState.isLoading -> dataBinding.loadingState
            // we are expecting data but none was returned by filter. Search found nothing!
            state.searchState.isValidSearch -> dataBinding.searchEmptyState.root
            //Don't show empty state while we load data.
            state.neverFetched == null -> null
            // we know for sure we have no data in the DB for the original query
            else -> dataBinding.expensesEmptyView.root
        }
        adapter.updateEmptyStateView(emptyView)

        //update adapter contents
        adapter.updateData(state.data)

        dataBinding.sortContainer.root.visibility = if (!state.originalEmpty) View.VISIBLE else View.GONE
        dataBinding.totalContainer.visibility = if (!state.data.isEmpty()) View.VISIBLE else View.GONE
        dataBinding.sortContainer.orderTrigger.animate().rotation(if (state.sorting.order == DaoSort.ASC) 180f else 0f)
        dataBinding.sorting = state.sorting
        dataBinding.total = state.sumOfTotal
        dataBinding.companyCurrency = Locales.companyCurrency

        dataBinding.apply {
            // This cast throws unless the list uses a LinearLayoutManager. Restoring the list
            // state runs after updateData, so it applies to the new rows.
            val layoutManager = list.layoutManager as LinearLayoutManager
            this@render.restoreListStateOnRender(layoutManager)
            this@render.menuHelper.setEnabled(R.id.menu_export, state.exportEnabled)
        }
    }
