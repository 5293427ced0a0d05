/*
 * Error consumer for bank transfer settings that hides loading, shows the error in the UI, and
 * logs it with the toggle value.
 */
package com.evmemex.payments

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class SyncBankTransferSettingFailure(
        private val viewModel: LoadingViewModel,
        private val bankTransferToggle: Boolean
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // The view model must also be an ErrorViewModel, or the cast below throws
        // ClassCastException.
        with(viewModel) {
            hideLoading()
            (this as ErrorViewModel).errorUi.accept(e)
            Timber.e(e, "bank transfer settings ($bankTransferToggle) crashed")
        }
    }
}
