/*
 * Sends the bank account footer tracking event through the presenter's tracker whenever the
 * external bank footer link is clicked.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class WorkflowExternalBankFooterTracker(
        private val presenter: I2gMoneyDetailsPresenter
) : (Command.ExternalBankFooterLinkClicked) -> Unit {

    override operator fun invoke(command: Command.ExternalBankFooterLinkClicked) {
        presenter.tracker.getgoBankAccountFooterTapped()
    }
}
