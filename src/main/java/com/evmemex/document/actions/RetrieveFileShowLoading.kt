/*
 * Shows the loading indicator when a retrieval subscription starts; the Disposable it receives
 * serves only as the trigger and is not kept.
 */
package com.evmemex.document.actions

import com.evmemex.LoadingViewModel

import io.reactivex.disposables.Disposable

internal class RetrieveFileShowLoading(
    private val viewModel: LoadingViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.showLoading()
    }
}
