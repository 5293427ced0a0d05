/*
 * Passes each throwable to the view model's errorUi, and does nothing when the view model is null.
 */
package com.evmemex.payments

import com.evmemex.ErrorViewModel

class DefaultErrorHandler(private val viewModel: ErrorViewModel?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel?.errorUi?.accept(throwable)
    }
}
