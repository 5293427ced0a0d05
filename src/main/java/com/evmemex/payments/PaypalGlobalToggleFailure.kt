/*
 * Rx error consumer that clears the loading state before passing the throwable to the given
 * callback.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel

import io.reactivex.functions.Consumer

internal class PaypalGlobalToggleFailure(
        private val viewModel: LoadingViewModel,
        private val errorFunc: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        viewModel.hideLoading()
        errorFunc(e)
    }
}
