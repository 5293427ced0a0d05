/*
 * Shows the loading indicator only when the pair's enabled flag is true, and ignores the
 * transaction; a false flag leaves loading untouched.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Consumer

class PaypalGlobalLoadingStarter(private val viewModel: LoadingViewModel) : Consumer<Pair<Boolean, TransactionDaoCall?>> {
    override fun accept(pair: Pair<Boolean, TransactionDaoCall?>?) {
        val (enabled, _) = pair!!
        if (enabled) {
            viewModel.showLoading()
        }
    }
}
