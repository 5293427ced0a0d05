/*
 * Consumer that hides the loading indicator on each emitted value; the boolean itself is ignored.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import io.reactivex.functions.Consumer

internal class BankTransfersHideLoading(
        private val viewModel: LoadingViewModel
) : Consumer<Boolean> {

    override fun accept(enabled: Boolean) = viewModel.hideLoading()

}
