/*
 * Pairs a prohibited-account check with the current view state and lets the presenter decide what
 * to emit, given whether the account is prohibited and which event triggered the check.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

import kotlin.Pair

private class ProhibitedAccountCheckHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (Pair<I2gMoneyBankingContract.Command.PaymentProhibitedAccountCheck, I2gMoneyBankingContract.ViewState>) ->
        ObservableSource<out Any> {
    override fun invoke(
        pair: Pair<I2gMoneyBankingContract.Command.PaymentProhibitedAccountCheck,
            I2gMoneyBankingContract.ViewState>
    ): ObservableSource<out Any> {
        val (check, state) = pair
        // Missing banking data is treated as not prohibited, because a null flag falls back to
        // false.
        return presenter.handlePaymentProhibitedAccount(
            state.banking?.isAccountProhibited ?: false,
            check.sourceEvent
        )
    }
}
