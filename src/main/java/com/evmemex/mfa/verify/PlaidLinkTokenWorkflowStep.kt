/*
 * Forwards a link token fetch command's customer token and scope to the presenter, which returns
 * the observable that continues the flow.
 */
package com.evmemex.mfa.verify

import io.reactivex.ObservableSource

internal class PlaidLinkTokenWorkflowStep(
    private val presenter: MfaVerifyPresenter
) : (Command.MoneyFetchPlaidLinkToken) -> ObservableSource<out Any> {
    override fun invoke(command: Command.MoneyFetchPlaidLinkToken) =
        presenter.handleFetchPlaidLinkToken(command.customerToken, command.customerTokenScope)
}
