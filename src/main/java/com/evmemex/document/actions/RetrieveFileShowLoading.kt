package com.evmemex.document.actions

import io.reactivex.disposables.Disposable

internal class RetrieveFileShowLoading(
    private val viewModel: DocumentActionPreviewSection.ViewModel
) : (Disposable) -> Unit {
    /**
     * The subscription is only a trigger; the disposable is never used.
     */
    override fun invoke(disposable: Disposable) {
        viewModel.showLoading()
    }
}
