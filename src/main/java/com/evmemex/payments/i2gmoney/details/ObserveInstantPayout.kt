/*
 * Returns the presenter's observeInstantPayout stream for an instant payout observe command;
 * nothing from the command is passed along.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class ObserveInstantPayout(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.InstantPayout.Observe) -> ObservableSource<out Any> {
    override fun invoke(command: Command.InstantPayout.Observe): ObservableSource<out Any> =
        presenter.observeInstantPayout()
}
