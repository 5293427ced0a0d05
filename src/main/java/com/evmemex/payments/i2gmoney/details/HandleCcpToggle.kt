/*
 * Passes a CCP toggle command and the current view state to the presenter's handleCcpToggle and
 * returns that stream as is, so all CCP toggle behaviour lives in the presenter.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource
import kotlin.Pair

internal class HandleCcpToggle(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.TriggerCcpToggle, ViewState>) -> ObservableSource<out Any> {
    override fun invoke(commandWithState: Pair<Command.TriggerCcpToggle, ViewState>): ObservableSource<out Any> {
        // Only the toggle's value is passed on; the rest of the command is dropped, and the state
        // is the snapshot paired with this command.
        val (toggleCmd, state) = commandWithState
        return presenter.handleCcpToggle(toggleCmd.value, state)
    }
}
