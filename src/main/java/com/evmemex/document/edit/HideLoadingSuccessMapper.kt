/*
 * Runs on success: it hides the loading indicator on the given view model, then returns the
 * success message for the online payments setup card.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

internal class HideLoadingSuccessMapper(private val loadingViewModel: LoadingViewModel) :
    (Unit) -> StringInfo {

    override fun invoke(success: Unit): StringInfo {
        loadingViewModel.hideLoading()
        return StringInfo(
            R.string.setup_online_payments_card_action_success
        )
    }
}
