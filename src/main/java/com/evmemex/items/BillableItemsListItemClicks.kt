/*
 * Toggles selection for each clicked billable, passing the click on only when toggleItemSelected
 * returns false.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Predicate

class BillableItemsListItemClicks(
    private val viewModel: BillableItemsListViewModel
) : Predicate<Billable> {

    override fun test(item: Billable) = !viewModel.controller.adapter.toggleItemSelected(item)
}
