/*
 * Hands the whole view state to the presenter's handlePageResultAfterBankLinkingOrVerMicroDep and
 * returns its stream; the state is not inspected here.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class PageResultHandler(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.ViewState, ObservableSource<out Any?>> {
    override fun invoke(viewState: DebitCardContract.ViewState) =
        presenter.handlePageResultAfterBankLinkingOrVerMicroDep(viewState)
}
