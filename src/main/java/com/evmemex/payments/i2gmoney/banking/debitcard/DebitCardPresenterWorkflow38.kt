/*
 * Starts bank linking from the card through the presenter and passes whether the account is
 * prohibited.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

private class DebitCardPresenterWorkflow38(private val presenter: DebitCardPresenter) : (DebitCardContract.ViewState) -> ObservableSource<*> {
    override fun invoke(viewState: DebitCardContract.ViewState): ObservableSource<*> {
        // A state with null data counts as not prohibited.
        return presenter.handleBankLinkingFromCard(viewState.data?.isAccountProhibited ?: false)
    }
}
