/*
 * Shows the loading indicator on the given view model at subscription, and ignores the disposable
 * passed in.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel

import io.reactivex.disposables.Disposable

internal class ShowLoadingAction(private val loadingViewModel: LoadingViewModel) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        loadingViewModel.showLoading()
    }
}
