/*
 * Turns one link token into two emissions in fixed order, then completes: first a command that
 * saves the Plaid link token together with the customer token, then an effect that opens Plaid
 * onboarding with the same link token.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LinkTokenSuccessHandler : Function1<I2gMoneyLinkToken, ObservableSource<out Any>> {
    override fun invoke(i2gMoneyLinkToken: I2gMoneyLinkToken) =
        Observable.just(
            DebitCardContract.Command.SaveCustomerPlaidToken(
                i2gMoneyLinkToken.plaidLinkToken,
                i2gMoneyLinkToken.customerToken
            ),
            DebitCardContract.ViewEffect.ShowPlaidOnboarding(i2gMoneyLinkToken.plaidLinkToken)
        )
}
