/*
 * Handles an error from a card-payment toggle stream: it hides the loading indicator, logs the
 * throwable, then passes it to errorFunc.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

class CardPaymentsToggleErrorHandler(private val viewModel: LoadingViewModel,
                                     private val errorFunc: (Throwable) -> Unit) :
        Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.hideLoading()
        Timber.e(t)
        errorFunc(t)
    }
}
