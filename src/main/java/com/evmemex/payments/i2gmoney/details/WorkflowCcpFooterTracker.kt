/*
 * Records a footer link click through the presenter's tracker, without reading the command or
 * producing any view effect.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class WorkflowCcpFooterTracker(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.CcpFooterLinkClicked) -> Unit {

  override operator fun invoke(clicked: Command.CcpFooterLinkClicked) {
      presenter.tracker.getgoCcpFooterTapped()
  }
}
