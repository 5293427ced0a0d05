/*
 * Hides the loading indicator once billing emits its document id and view state; both values are
 * ignored.
 */
package com.evmemex.trackedtime

import io.reactivex.functions.Consumer

internal class HideLoadingConsumer(private val viewModel: TimeBillToInvoice.ViewModel) :
    Consumer<Pair<String, TimeBillToInvoice.ViewState>> {
    override fun accept(pair: Pair<String, TimeBillToInvoice.ViewState>) {
        viewModel.hideLoading()
    }
}
