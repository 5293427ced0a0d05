/*
 * Answers a FetchStatements command with the presenter's getBankStatements stream; the command is
 * only a trigger and none of its fields are read.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class BankStatementsFetcher(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.FetchStatements, ObservableSource<out Any?>> {
    override fun invoke(statements: DebitCardContract.Command.FetchStatements) =
        presenter.getBankStatements()
}
