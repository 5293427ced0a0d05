package com.evmemex.document.actions

import io.reactivex.disposables.Disposable

/**
 * A callback that receives a subscription's Disposable and shows the loading state. The Disposable
 * itself is not used.
 */
internal class ShowLoadingOnSubscribe(
    private val viewModel: DocumentActions.ViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.showLoading()
    }
}
