/*
 * Reports a statement tap to the presenter's tracker with the period of the clicked statement, and
 * returns nothing.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private class DebitCardPresenterWorkflow4(private val presenter: DebitCardPresenter) : (DebitCardContract.Command.StatementClicked) -> Unit {
    override fun invoke(clicked: DebitCardContract.Command.StatementClicked) {
        presenter.tracker.statementTapped(clicked.statementPeriod)
    }
}
