/*
 * Starts banking observation by returning the presenter's observeBanking stream; the observe
 * command carries no data that is used.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import io.reactivex.ObservableSource

internal class ObserveBanking(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.I2gMoneyBanking.Observe) -> ObservableSource<out Any> {
    override fun invoke(
        command: Command.I2gMoneyBanking.Observe
    ): ObservableSource<out Any> = presenter.observeBanking()
}
