/*
 * Forwards any throwable to errorUi; the view model must implement ErrorViewModel.
 */
package com.evmemex.document

import com.evmemex.ErrorViewModel
import com.evmemex.uipattern.MessagingViewModel

class PrepareMessageErrorUi(private val viewModel: MessagingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = (viewModel as ErrorViewModel).errorUi.accept(e)

}
