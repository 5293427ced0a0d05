/*
 * Routes a Plaid result, paired with the current view state, to one of two presenter calls and
 * returns that call's stream.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

import kotlin.Pair

private class PlaidResultWithStateHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (Pair<I2gMoneyBankingContract.Command.TriggerPlaidResult, I2gMoneyBankingContract.ViewState>) -> ObservableSource<out Any> {
    override fun invoke(
        pair: Pair<I2gMoneyBankingContract.Command.TriggerPlaidResult,
            I2gMoneyBankingContract.ViewState>
    ): ObservableSource<out Any> {
        // Destructuring the pair lets the result decide the branch while the state supplies the
        // customer token.
        val (result, state) = pair
        // Micro-deposit results start deposit verification instead of linking the account directly
        return if (result.isMicroDeposit) {
            presenter.initiateMicroDeposit(result.plaidPublicToken)
        } else {
            // Direct linking combines the public token and account id from the Plaid result with
            // the customer token read from the paired view state; the micro-deposit branch uses
            // only the public token.
            presenter.linkBankAccount(
                result.plaidPublicToken,
                result.plaidAccountId,
                state.plaidCustomerToken
            )
        }
    }
}
