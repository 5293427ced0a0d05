/*
 * Starts the presenter's initial transaction fetch only while the view state has no transactions;
 * once state.transactions is non-null, the stream completes without emitting.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class WorkflowFetchInitialTransactions(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.ViewState) -> ObservableSource<out Any> {
    override fun invoke(state: I2gCcpContract.ViewState): ObservableSource<out Any> = when {
        state.transactions == null -> presenter.fetchInitialTransactions()
        else -> Observable.empty<Any>()
    }
}
