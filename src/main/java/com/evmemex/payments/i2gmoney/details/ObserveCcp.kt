/*
 * Starts CCP observation by returning the presenter's observeCcp stream; the incoming observe
 * command itself is not read.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class ObserveCcp(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.I2gMoneyCcp.Observe) -> ObservableSource<out Any> {
    override fun invoke(
        command: Command.I2gMoneyCcp.Observe
    ): ObservableSource<out Any> = presenter.observeCcp()
}
