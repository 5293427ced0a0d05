/*
 * Hands an availability check command to the presenter's checkAvailability and returns that stream
 * unchanged; the command's contents are not passed on.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class WorkflowCheckAvailability(
        private val presenter: I2gMoneyDetailsPresenter
) : (Command.Availability.Check) -> ObservableSource<out Any> {

    override operator fun invoke(command: Command.Availability.Check) =
            presenter.checkAvailability()
}
