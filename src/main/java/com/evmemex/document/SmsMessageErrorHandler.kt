/*
 * Error callback that shows a generic error through the view model's errorUi and logs the original
 * throwable with Timber. The view model must also be an ErrorViewModel, or the cast throws.
 */
package com.evmemex.document

import com.evmemex.ErrorViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.uipattern.MessagingViewModel
import timber.log.Timber

private class SmsMessageErrorHandler(
        private val viewModel: MessagingViewModel
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        (viewModel as ErrorViewModel).errorUi.accept(Throwable(StringInfo(R.string.generic_error).toString()))
        Timber.e(t)
    }
}
