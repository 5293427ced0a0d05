/*
 * Returns the repository's single Boolean for the availability check, reached through the
 * presenter; no field of the command is read.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.SingleSource

internal class WorkflowGetAdyenAppleGooglePayAvailable(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.GetAdyenAppleGooglePayAvailable) -> SingleSource<out Boolean> {
    override fun invoke(command: I2gCcpContract.Command.GetAdyenAppleGooglePayAvailable): SingleSource<out Boolean> = presenter.repository.isAdyenAppleGooglePayAvailable()
}
