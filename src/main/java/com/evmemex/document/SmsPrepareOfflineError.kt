/*
 * Passes a title and message pair to offlineErrorUi; the cast throws unless the view model
 * implements ErrorViewModel.
 */
package com.evmemex.document

import com.evmemex.ErrorViewModel
import com.evmemex.StringInfo
import com.evmemex.uipattern.MessagingViewModel

class SmsPrepareOfflineError(private val viewModel: MessagingViewModel) : (Pair<StringInfo, StringInfo>) -> Unit {
    override fun invoke(pair: Pair<StringInfo, StringInfo>) = (viewModel as ErrorViewModel).offlineErrorUi.accept(pair)

}
