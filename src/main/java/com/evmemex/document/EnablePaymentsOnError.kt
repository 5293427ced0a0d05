/*
 * Handles a failure by hiding the loading indicator first, then forwarding the throwable to the
 * view model's error consumer.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

internal class EnablePaymentsOnError(private val viewModel: EditDocumentPaymentRequest.ViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.hideLoading()
        viewModel.errorUi.accept(t)
    }
}
