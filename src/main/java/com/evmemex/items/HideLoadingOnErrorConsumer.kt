/*
 * Hides the view model's loading indicator when a stream fails; the error itself is ignored here.
 */
package com.evmemex.items

import io.reactivex.functions.Consumer

class HideLoadingOnErrorConsumer(private val viewModel: BillableItemsList.ViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.hideLoading()
    }
}
