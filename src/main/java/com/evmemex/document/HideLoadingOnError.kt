/*
 * Hides the loading indicator on any error; the throwable itself is ignored.
 */
package com.evmemex.document

import com.evmemex.LoadingViewModel
import com.evmemex.uipattern.MessagingViewModel

class HideLoadingOnError(private val viewModel: MessagingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = (viewModel as LoadingViewModel).hideLoading()
}
