/*
 * Forwards the exit reason of each link-bank exit command to the presenter's tracker as a
 * bank-linking-exited event.
 */
package com.evmemex.payments.i2gmoney.banking

private class LinkBankExitTracker(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.LinkBankExit) -> Unit {
    override fun invoke(exit: I2gMoneyBankingContract.Command.LinkBankExit) {
        presenter.tracker.bankLinkingExited(exit.exitReason)
    }
}
