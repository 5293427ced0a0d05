/*
 * Shows the view model's loading indicator when a page result arrives; the result's contents are
 * not read.
 */
package com.evmemex.document

import com.evmemex.controller.BaseController

import io.reactivex.functions.Consumer

internal class PaymentEnablementOAuthShowLoading(private val viewModel: EditDocumentPaymentRequest.ViewModel) :
    Consumer<BaseController.PageResult<String>> {
    override fun accept(t: BaseController.PageResult<String>) {
        viewModel.showLoading()
    }
}
