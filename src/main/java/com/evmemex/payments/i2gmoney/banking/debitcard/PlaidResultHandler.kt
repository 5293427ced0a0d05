/*
 * Routes a Plaid result to one of two presenter calls; the result arrives paired with the current
 * view state, which supplies the customer token.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class PlaidResultHandler(private val presenter: DebitCardPresenter) :
    Function1<Pair<DebitCardContract.Command.TriggerPlaidResult, DebitCardContract.ViewState>, ObservableSource<out Any?>> {

    // Micro-deposit results start verification; others link the account directly.
    override fun invoke(pairInput: Pair<DebitCardContract.Command.TriggerPlaidResult, DebitCardContract.ViewState>) =
        pairInput.let { (input, viewState) ->
            if (input.isMicroDeposit) {
                // Only the public token is passed here; the account id and the state's customer
                // token go unused on this branch.
                presenter.initiateMicroDeposit(input.plaidPublicToken)
            } else {
                // The customer token is read from view state rather than the command, so the call
                // receives whatever plaidCustomerToken the state holds when the result arrives.
                presenter.handleLinkBankAccount(
                    plaidPublicToken = input.plaidPublicToken,
                    plaidAccountId = input.plaidAccountId,
                    customerToken = viewState.plaidCustomerToken
                )
            }
        }
}
