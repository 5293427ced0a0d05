/*
 * Passes the view state to presenter.handlePageResultAfterBankLinkingOrVerMicroDep and returns the
 * ObservableSource that the presenter builds, without changing it.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

private class DebitCardPresenterWorkflow35(private val presenter: DebitCardPresenter) : (DebitCardContract.ViewState) -> ObservableSource<*> {
    override fun invoke(viewState: DebitCardContract.ViewState): ObservableSource<*> {
        return presenter.handlePageResultAfterBankLinkingOrVerMicroDep(viewState)
    }
}
