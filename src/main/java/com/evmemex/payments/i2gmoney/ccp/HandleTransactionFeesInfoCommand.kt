/*
 * Delegates a HandleTransactionFeesInfoClick command to the presenter's fees-info handler; no
 * command data is used here, and the single-value result passes straight through.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.SingleSource

internal class HandleTransactionFeesInfoCommand(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandleTransactionFeesInfoClick) -> SingleSource<out Any> {

    override fun invoke(
        command: I2gCcpContract.Command.HandleTransactionFeesInfoClick
    ): SingleSource<out Any> {
        return presenter.handleTransactionFeesInfoClick()
    }
}
