/*
 * Answers a FetchBankingData command with the presenter's fetchBankingData stream; the command is
 * only a trigger and none of its fields are read.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class FetchBankingDataHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.FetchBankingData, ObservableSource<out Any?>> {
    override fun invoke(input: DebitCardContract.Command.FetchBankingData) =
        presenter.fetchBankingData()
}
