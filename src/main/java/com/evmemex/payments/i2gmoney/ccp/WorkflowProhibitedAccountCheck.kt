/*
 * Passes the command's source event and scroll percentage, plus the account-prohibited flag from
 * view state, to the presenter's prohibited-account handler and returns its stream.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowProhibitedAccountCheck(
    private val presenter: I2gCcpPresenter
) : (Pair<I2gCcpContract.Command.ProhibitedAccountCheck, I2gCcpContract.ViewState>) -> ObservableSource<out Any> {
    override fun invoke(pair: Pair<I2gCcpContract.Command.ProhibitedAccountCheck, I2gCcpContract.ViewState>): ObservableSource<out Any> {
        val (check, state) = pair
        // Missing settings count as not prohibited, so the handler still runs, with false.
        val isAccountProhibited = state.ccpSettings?.isAccountProhibited ?: false
        return presenter.handlePaymentProhibitedAccount(
            sourceEvent = check.sourceEvent,
            isAccountProhibited = isAccountProhibited,
            onboardingScrollPercentage = check.onboardingScrollPercentage
        )
    }
}
