/*
 * Logs pendingInfoTapped through the presenter's tracker for each HandlePendingInfoButtonClick
 * command and produces no stream or effect.
 */
package com.evmemex.payments.i2gmoney.ccp

internal class TrackPendingInfoTapped(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandlePendingInfoButtonClick) -> Unit {

    override fun invoke(command: I2gCcpContract.Command.HandlePendingInfoButtonClick) {
        presenter.tracker.pendingInfoTapped()
    }
}
