/*
 * Forwards a HandlePayoutInfoClick command to the presenter, ignoring the command's contents and
 * returning the presenter's single-value source as it is.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.SingleSource

internal class HandlePayoutInfoCommand(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandlePayoutInfoClick) -> SingleSource<out Any> {

    override fun invoke(command: I2gCcpContract.Command.HandlePayoutInfoClick): SingleSource<out Any> {
        return presenter.handlePayoutInfoClick()
    }
}
