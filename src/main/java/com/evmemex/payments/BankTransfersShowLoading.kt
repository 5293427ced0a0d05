/*
 * Consumer that shows the loading indicator on each emitted value; the boolean itself is ignored.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import io.reactivex.functions.Consumer

internal class BankTransfersShowLoading(
        private val viewModel: LoadingViewModel
) : Consumer<Boolean> {

    override fun accept(enabled: Boolean) = viewModel.showLoading()

}
