/*
 * Sends a prohibited-account check to the presenter's handleProhibitedState and returns the
 * presenter's stream, passing along the current view state and the command's source.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import io.reactivex.ObservableSource
import kotlin.Pair

internal class HandleProhibitedAccountCheck(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.PaymentProhibitedAccountCheck, ViewState>) -> ObservableSource<out Any> {
    override fun invoke(
        commandWithState: Pair<Command.PaymentProhibitedAccountCheck, ViewState>
    ): ObservableSource<out Any> {
        val (cmd, state) = commandWithState
        // The presenter takes the state first and the source second, which is the reverse of the
        // pair's order, so keep this order if either signature changes.
        return presenter.handleProhibitedState(state, cmd.source)
    }
}
