/*
 * Turns an apply-now click into the presenter's credential-fetch stream; nothing in the command is
 * read, and its arrival alone starts the fetch.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.ObservableSource

internal class ApplyNowStep(
    private val presenter: I2gMoneyBankingPresenter
) : (Command.ApplyNowClicked) -> ObservableSource<*> {
    override fun invoke(command: Command.ApplyNowClicked): ObservableSource<*> {
        return presenter.handleFetchUserCredentials()
    }
}
