/*
 * Passes the view state's nextPage to the presenter's fetchNextTransactions and returns that
 * stream, with no filtering or checks here.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowFetchNextTransactions(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.ViewState) -> ObservableSource<out Any> {
    override fun invoke(viewState: I2gCcpContract.ViewState): ObservableSource<out Any> =
        presenter.fetchNextTransactions(viewState.nextPage)
}
