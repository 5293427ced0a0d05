/*
 * Shows the loading indicator with a message chosen by the toggle direction: the
 * enable-card-payments string for true and the disable string for false.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Consumer

class CardPaymentsToggleLoader(private val viewModel: LoadingViewModel) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) =
            viewModel.showLoading(StringInfo(if (enabled)
                R.string.settings_payment_options_enable_card_payments
            else
                R.string.settings_payment_options_disable_card_payments))
}
