/*
 * Answers the ObserveI2gMoneyData command by returning the presenter's banking observation stream;
 * the command carries nothing that is read here.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.ObservableSource

internal class ObserveBankingStep(
    private val presenter: I2gMoneyBankingPresenter
) : (Command.ObserveI2gMoneyData) -> ObservableSource<*> {
    override fun invoke(command: Command.ObserveI2gMoneyData): ObservableSource<*> {
        return presenter.observeBanking()
    }
}
