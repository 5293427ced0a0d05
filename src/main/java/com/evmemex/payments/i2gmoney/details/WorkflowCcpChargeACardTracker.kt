/*
 * Sends a tracking event through the presenter's tracker when the charge-a-card footer link is
 * clicked; the command itself is not read.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class WorkflowCcpChargeACardTracker(
        private val presenter: I2gMoneyDetailsPresenter
) : (Command.CcpChargeACardFooterLinkClicked) -> Unit {

    override operator fun invoke(clicked: Command.CcpChargeACardFooterLinkClicked) {
        presenter.tracker.getgoCcpChargeACardFooterTapped()
    }
}
