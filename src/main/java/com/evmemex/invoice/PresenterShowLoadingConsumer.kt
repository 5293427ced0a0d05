/*
 * Shows the view model's loading state whenever a string-and-receipt pair arrives; neither the
 * string nor the receipt is read.
 */
package com.evmemex.invoice

import com.evmemex.payments.PaymentTransactionPresenter
import io.reactivex.functions.Consumer
import kotlin.Pair

class PresenterShowLoadingConsumer(
    private val viewModel: InvoiceRecordTransaction.ViewModel

) : Consumer<Pair<String, PaymentTransactionPresenter.Receipt>> {

    override fun accept(t: Pair<String, PaymentTransactionPresenter.Receipt>) {
        viewModel.showLoading()
    }

}
