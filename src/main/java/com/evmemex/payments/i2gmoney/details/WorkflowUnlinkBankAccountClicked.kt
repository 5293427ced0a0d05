/*
 * Handles an unlink click by passing the current state's CCP, banking and instant payout settings
 * to the presenter and returning its stream.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource

internal class WorkflowUnlinkBankAccountClicked(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.UnlinkBankAccountClicked, ViewState>) -> ObservableSource<out Any> {

  /**
   * Only the ViewState half of the pair is read; the click command carries nothing used here.
   */
  override fun invoke(pair: Pair<Command.UnlinkBankAccountClicked, ViewState>) =
      pair.component2().let { state ->
        presenter.handleUnlinkBankAccountClicked(
            state.i2gMoneyCcp,
            state.i2gMoneyBanking,
            state.instantPayoutConfigSettings
        )
      }
}
