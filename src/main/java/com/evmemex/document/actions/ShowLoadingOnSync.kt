/*
 * Ignores the received Disposable and shows the view model's default loading indicator.
 */
package com.evmemex.document.actions

import io.reactivex.disposables.Disposable

internal class ShowLoadingOnSync(private val viewModel: DocumentActions.ViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = viewModel.showLoading()
}
