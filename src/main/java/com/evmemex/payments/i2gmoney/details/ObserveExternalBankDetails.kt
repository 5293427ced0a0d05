/*
 * Returns the presenter's observeExternalBankDetails stream for each observe command, with the
 * command's contents ignored and no extra handling.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class ObserveExternalBankDetails(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.ExternalBankDetails.Observe) -> ObservableSource<out Any> {
    override fun invoke(command: Command.ExternalBankDetails.Observe) = presenter.observeExternalBankDetails()
}
