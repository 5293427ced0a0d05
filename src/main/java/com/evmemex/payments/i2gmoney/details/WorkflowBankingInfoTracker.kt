/*
 * Records a banking info click through the presenter's tracker; it returns nothing and emits no
 * view effect.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class WorkflowBankingInfoTracker(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.BankingInfoClicked) -> Unit {

  override operator fun invoke(clicked: Command.BankingInfoClicked) {
      presenter.tracker.getgoBankingInfoTapped()
  }
}
