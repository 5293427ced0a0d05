/*
 * On an Observe command, returns the presenter's observeSettings stream and ignores the command's
 * contents.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class ObserveSettingsCommand(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.I2gMoneySettingsData.Observe) -> ObservableSource<out Any> {

    override fun invoke(
        command: I2gCcpContract.Command.I2gMoneySettingsData.Observe
    ): ObservableSource<out Any> {
        return presenter.observeSettings()
    }
}
