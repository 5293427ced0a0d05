/*
 * Builds a doOnSubscribe callback that shows the view model's loading state.
 */
package com.evmemex.document.actions

import com.evmemex.document.actions.DocumentActions.ViewModel
import io.reactivex.disposables.Disposable

internal fun ShowLoadingOnSubscribe(viewModel: ViewModel) =
    { _: Disposable -> viewModel.showLoading() }
