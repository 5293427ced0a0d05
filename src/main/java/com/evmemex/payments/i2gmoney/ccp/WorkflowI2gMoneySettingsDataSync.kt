/*
 * Triggers the presenter's settings sync for each Sync command and returns its stream; the command
 * supplies no input.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowI2gMoneySettingsDataSync(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.I2gMoneySettingsData.Sync) -> ObservableSource<out Any> {
    override fun invoke(command: I2gCcpContract.Command.I2gMoneySettingsData.Sync): ObservableSource<out Any> =
        presenter.syncSettings()
}
