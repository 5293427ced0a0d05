/*
 * Fetches the first transactions from the presenter only when the view state has no transaction
 * list yet.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class InitialTransactionsHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.ViewState) -> ObservableSource<out Any> {
    override fun invoke(state: I2gMoneyBankingContract.ViewState): ObservableSource<out Any> {
        // A non-null list, even an empty one, counts as loaded, so the handler emits nothing and
        // completes instead of fetching again.
        return if (state.transactionList == null) {
            presenter.getInitialTransactions()
        } else {
            Observable.empty()
        }
    }
}
