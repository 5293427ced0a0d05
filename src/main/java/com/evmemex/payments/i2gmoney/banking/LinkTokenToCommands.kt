/*
 * Expands one link token into two commands: save the Plaid and customer tokens, then open Plaid
 * onboarding with the same Plaid link token.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken

import io.reactivex.Observable
import io.reactivex.ObservableSource

private object LinkTokenToCommands :
    (I2gMoneyLinkToken) -> ObservableSource<out I2gMoneyBankingContract.Command> {
    /**
     * The save command is listed first, and Observable.just emits both values in order and then
     * completes, so subscribers always see save before open.
     */
    override fun invoke(i2gMoneyLinkToken: I2gMoneyLinkToken): ObservableSource<out I2gMoneyBankingContract.Command> =
        Observable.just(
            I2gMoneyBankingContract.Command.SaveCustomerPlaidToken(i2gMoneyLinkToken.plaidLinkToken, i2gMoneyLinkToken.customerToken),
            I2gMoneyBankingContract.Command.OpenPlaidOnboarding(i2gMoneyLinkToken.plaidLinkToken)
        )
}
