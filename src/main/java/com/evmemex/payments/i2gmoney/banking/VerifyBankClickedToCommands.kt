/*
 * Turns a verify-bank click into a Success command followed by navigation to micro-deposit
 * verification.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.Observable
import io.reactivex.ObservableSource

private object VerifyBankClickedToCommands :
    (I2gMoneyBankingContract.Command.VerifyBankClicked) -> ObservableSource<out Any> {
    /**
     * The Any type argument lets a command and a view effect share one stream; they are emitted in
     * this order, then the stream completes.
     */
    override fun invoke(command: I2gMoneyBankingContract.Command.VerifyBankClicked): ObservableSource<out Any> =
        Observable.just<Any>(
            I2gMoneyBankingContract.Command.Success,
            I2gMoneyBankingContract.ViewEffect.NavigateToVerifyMicroDeposit
        )
}
