/*
 * Reports why bank linking was exited to the presenter's tracker and answers with a no-op command,
 * so no further work follows.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState

internal class WorkflowLinkBankExit(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.LinkBankExit, ViewState>) -> Command.NoOp {

  /**
   * Only the command half of the pair is read; the ViewState is ignored.
   */
  override fun invoke(commandWithState: Pair<Command.LinkBankExit, ViewState>): Command.NoOp =
      commandWithState.component1().let { exit ->
        presenter.tracker.bankLinkingExited(exit.exitReason)
        // The tracker call runs first, so the event is recorded before the no-op is returned.
        Command.NoOp
      }
}
