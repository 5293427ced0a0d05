/*
 * On a billing failure, logs the error and hides the loading indicator so the screen is not left
 * waiting.
 */
package com.evmemex.trackedtime

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class LogBillingError(private val viewModel: TimeBillToInvoice.ViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Error while billing items")
        viewModel.hideLoading()
    }
}
