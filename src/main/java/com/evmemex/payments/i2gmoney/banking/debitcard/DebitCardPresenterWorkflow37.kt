/*
 * Records a link-bank tap on the presenter's tracker, and ignores the view state passed in.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private class DebitCardPresenterWorkflow37(private val presenter: DebitCardPresenter) : (DebitCardContract.ViewState) -> Unit {
    override fun invoke(state: DebitCardContract.ViewState) {
        presenter.tracker.linkBankCardLinkBankTapped()
    }
}
