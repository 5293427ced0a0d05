/*
 * Passes a banking toggle command and the current view state to the presenter's
 * handleBankingToggle and returns the presenter's stream unchanged; this class adds no logic of
 * its own.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource
import kotlin.Pair

internal class HandleBankingToggle(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.TriggerBankingToggle, ViewState>) -> ObservableSource<out Any> {
    override fun invoke(
        commandWithState: Pair<Command.TriggerBankingToggle, ViewState>
    ): ObservableSource<out Any> {
        // Pair destructuring puts the command in first and the view state in second; only the
        // command's value goes on to the presenter.
        val (toggleCmd, state) = commandWithState
        return presenter.handleBankingToggle(toggleCmd.value, state)
    }
}
