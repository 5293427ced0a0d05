/*
 * Completion callback that ignores both the document and the error and hides the loading
 * indicator. The view model must also implement LoadingViewModel for the cast to succeed.
 */
package com.evmemex.document

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.Document
import com.evmemex.uipattern.MessagingViewModel

private class SmsRequestHideLoading(
        private val viewModel: MessagingViewModel
) : (Document?, Throwable?) -> Unit {
    override fun invoke(d: Document?, t: Throwable?) {
        (viewModel as LoadingViewModel).hideLoading()
    }
}
