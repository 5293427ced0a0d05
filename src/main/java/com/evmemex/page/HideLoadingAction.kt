/*
 * Hides the view model's loading indicator when run as an Rx action.
 */
package com.evmemex.page

import io.reactivex.functions.Action

internal class HideLoadingAction(private val viewModel: Main.ViewModel): Action {
    override fun run() = viewModel.hideLoading()
}
