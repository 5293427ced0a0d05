/*
 * Shows the loading indicator whenever a bulk-add payload arrives. The expenses, attachment ids
 * and preset settings it carries are all ignored.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.DocumentPresetSettings

import io.reactivex.functions.Consumer

import kotlin.Pair

private class ShowLoadingAfterBulkAdd(private val viewModel: BillableItemsList.ViewModel) :
    Consumer<Pair<Pair<List<Billable>, Set<String>>, DocumentPresetSettings>> {
    override fun accept(t: Pair<Pair<List<Billable>, Set<String>>, DocumentPresetSettings>) = viewModel.showLoading()
}
