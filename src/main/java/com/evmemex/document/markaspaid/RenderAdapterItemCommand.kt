package com.evmemex.document.markaspaid

import com.evmemex.widget.AdapterItem2

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class RenderAdapterItemCommand(
    private val viewModel: MarkAsPaidControllerViewModel
) : (AdapterItem2<MarkAsPaidItem>) -> ObservableSource<out MarkAsPaidCommand> {

    /**
     * Renders the item's view holder as a side effect; the returned source completes at once
     * without emitting any command.
     */
    override fun invoke(adapterItem: AdapterItem2<MarkAsPaidItem>): ObservableSource<out MarkAsPaidCommand> {
        viewModel.adapterViewModel.renderViewHolder(adapterItem)

        // Return empty, since we make this call for side effect (i.e. do not need to make changes to viewModel from this call)
        return Observable.empty()
    }
}
