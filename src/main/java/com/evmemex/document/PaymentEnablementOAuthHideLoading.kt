/*
 * Hides the view model's loading indicator each time a Unit signal is received.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

import kotlin.Unit

internal class PaymentEnablementOAuthHideLoading(private val viewModel: EditDocumentPaymentRequest.ViewModel) :
    Consumer<Unit> {
    override fun accept(t: Unit) = viewModel.hideLoading()
}
