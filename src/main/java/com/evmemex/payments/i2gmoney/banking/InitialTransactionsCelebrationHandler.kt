/*
 * Asks the presenter whether the celebration has played, based only on whether the command's
 * transaction list is empty.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.ObservableSource

internal class InitialTransactionsCelebrationHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (Command.ShowInitialTransactions) -> ObservableSource<out Any> {
    override fun invoke(command: Command.ShowInitialTransactions): ObservableSource<out Any> =
        presenter.hasCelebrationPlayed(command.transactionList.isNullOrEmpty())
}
