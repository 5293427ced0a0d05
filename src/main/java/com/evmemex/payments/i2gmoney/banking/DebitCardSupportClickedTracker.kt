/*
 * Records an analytics event through the presenter's tracker for each debit-card support click; it
 * returns nothing and emits no command.
 */
package com.evmemex.payments.i2gmoney.banking

private class DebitCardSupportClickedTracker(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.DebitCardSupportClicked) -> Unit {
    override fun invoke(clicked: I2gMoneyBankingContract.Command.DebitCardSupportClicked) {
        presenter.tracker.dialToActivateDebitCard()
    }
}
