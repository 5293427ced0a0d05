/*
 * Requests the next page of transactions from the presenter, keyed by the header held in the
 * current view state.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

internal class NextPageTransactionsHandler(private val presenter: I2gMoneyBankingPresenter) :
    (I2gMoneyBankingContract.ViewState) -> ObservableSource<out Any> {
    /**
     * It takes the whole view state rather than a command, but reads only nextPageHeader.
     */
    override fun invoke(state: I2gMoneyBankingContract.ViewState): ObservableSource<out Any> =
        presenter.getNextPageTransactions(state.nextPageHeader)
}
