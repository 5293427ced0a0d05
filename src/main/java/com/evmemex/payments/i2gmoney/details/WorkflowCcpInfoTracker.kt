/*
 * Records an info click through the presenter's tracker; nothing is returned and no view effect
 * follows.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class WorkflowCcpInfoTracker(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.CcpInfoClicked) -> Unit {

  override operator fun invoke(clicked: Command.CcpInfoClicked) {
      presenter.tracker.getgoCcpInfoTapped()
  }
}
