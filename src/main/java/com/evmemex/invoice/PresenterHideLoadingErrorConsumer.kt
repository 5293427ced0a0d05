/*
 * On each error it receives, first hides the view model's loading state and then logs the
 * throwable through Timber at error level.
 */
package com.evmemex.invoice

import io.reactivex.functions.Consumer
import timber.log.Timber

class PresenterHideLoadingErrorConsumer(
    private val viewModel: InvoiceRecordTransaction.ViewModel

) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.hideLoading()
        Timber.e(t)
    }

}
