package com.evmemex.document.actions

internal class RetrieveFileHideLoading(
    private val viewModel: DocumentActionPreviewSection.ViewModel
) : (Pair<*, *>) -> Unit {
    /**
     * Pair contents are ignored; any emitted pair hides the loading indicator.
     */
    override fun invoke(pair: Pair<*, *>) {
        viewModel.hideLoading()
    }
}
