/*
 * Consumer that shows the loading indicator with the message set at construction and ignores the
 * emitted boolean.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import io.reactivex.functions.Consumer

internal class CardPaymentsShowLoading(
        private val viewModel: LoadingViewModel,
        private val loadingMessage: CharSequence
) : Consumer<Boolean> {

    override fun accept(enabled: Boolean) = viewModel.showLoading(loadingMessage)

}
