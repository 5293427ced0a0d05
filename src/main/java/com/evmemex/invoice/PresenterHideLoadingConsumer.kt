/*
 * Hides the view model's loading state on every flag it receives, whether the flag is true or
 * false.
 */
package com.evmemex.invoice

import io.reactivex.functions.Consumer

class PresenterHideLoadingConsumer(
    private val viewModel: InvoiceRecordTransaction.ViewModel

) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        viewModel.hideLoading()
    }

}
