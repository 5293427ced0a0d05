/*
 * Shows the view model's loading indicator for each Boolean received, whatever its value, even
 * null.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

internal class EnablePaymentsShowLoading(private val viewModel: EditDocumentPaymentRequest.ViewModel) :
    Consumer<Boolean> {
    override fun accept(t: Boolean?) = viewModel.showLoading()
}
