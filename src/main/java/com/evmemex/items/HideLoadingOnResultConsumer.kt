/*
 * Hides the view model's loading indicator once a result of billables and an id set arrives; the
 * values themselves go unused.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Consumer
import kotlin.Pair

class HideLoadingOnResultConsumer(private val viewModel: BillableItemsList.ViewModel) : Consumer<Pair<List<Billable>, Set<String>>> {
    override fun accept(billables: Pair<List<Billable>, Set<String>>) {
        viewModel.hideLoading()
    }
}
