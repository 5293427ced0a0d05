/*
 * For each product selection, tells the view model to show its loading state and does nothing with
 * the selected items or the tab.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Consumer

internal class BulkAddProductsShowLoading(
    private val viewModel: BillableItemsList.ViewModel
) : Consumer<Pair<List<Billable>, BillableItemsList.Tabs>> {
  override fun accept(t: Pair<List<Billable>, BillableItemsList.Tabs>) {
    viewModel.showLoading()
  }
}
