package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken

import io.reactivex.Observable
import io.reactivex.ObservableSource

private object LinkTokenToCommands :
    (I2gMoneyLinkToken) -> ObservableSource<out I2gMoneyBankingContract.Command> {
    override fun invoke(it: I2gMoneyLinkToken): ObservableSource<out I2gMoneyBankingContract.Command> =
        Observable.just(
            I2gMoneyBankingContract.Command.SaveCustomerPlaidToken(it.plaidLinkToken, it.customerToken),
            I2gMoneyBankingContract.Command.OpenPlaidOnboarding(it.plaidLinkToken)
        )
}
