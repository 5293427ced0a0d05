/*
 * Answers a fetch-banking-data command by delegating to the presenter's context fetch; the
 * command's contents are ignored and the presenter's stream is returned as is.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

private class FetchI2gMoneyBankingDataHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.FetchI2gMoneyBankingData) -> ObservableSource<out Any> {
    override fun invoke(command: I2gMoneyBankingContract.Command.FetchI2gMoneyBankingData): ObservableSource<out Any> {
        return presenter.fetchI2gMoneyContextData()
    }
}
