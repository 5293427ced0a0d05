/*
 * Sends an instant payout update command and the current view state to the presenter's
 * handleInstantPayoutToggle, which produces the actual stream; this class only unpacks the pair.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource
import kotlin.Pair

internal class HandleUpdateInstantPayout(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.UpdateInstantPayout, ViewState>) -> ObservableSource<out Any> {
    override fun invoke(commandWithState: Pair<Command.UpdateInstantPayout, ViewState>): ObservableSource<out Any> {
        val (payoutCmd, state) = commandWithState
        // Only the command's value and the paired state are used, so any other field added to the
        // command would be ignored here.
        return presenter.handleInstantPayoutToggle(payoutCmd.value, state)
    }
}
