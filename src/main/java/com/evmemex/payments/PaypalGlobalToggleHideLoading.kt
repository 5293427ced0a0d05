/*
 * Rx success consumer that hides the loading indicator when a TransactionDaoCall arrives, ignoring
 * the call itself.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.TransactionDaoCall

import io.reactivex.functions.Consumer

internal class PaypalGlobalToggleHideLoading(
        private val viewModel: LoadingViewModel
) : Consumer<TransactionDaoCall> {
    override fun accept(call: TransactionDaoCall) = viewModel.hideLoading()
}
