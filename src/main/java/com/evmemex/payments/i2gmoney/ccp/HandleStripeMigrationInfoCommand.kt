/*
 * Delegates a HandleStripeMigrationInfoClick command to the presenter, ignoring the command's
 * contents and returning the presenter's single-value source unchanged.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.SingleSource

internal class HandleStripeMigrationInfoCommand(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandleStripeMigrationInfoClick) -> SingleSource<out Any> {

    override fun invoke(
        command: I2gCcpContract.Command.HandleStripeMigrationInfoClick
    ): SingleSource<out Any> {
        return presenter.handleStripeMigrationInfoClick()
    }
}
