/*
 * Passes the transaction carried by a HandleTransactionClick command to the presenter and returns
 * the presenter's stream.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class HandleTransactionClickCommand(
    private val presenter: I2gCcpPresenter
) : (Pair<I2gCcpContract.Command.HandleTransactionClick, I2gCcpContract.ViewState>) -> ObservableSource<out Any> {

    override fun invoke(
        pair: Pair<I2gCcpContract.Command.HandleTransactionClick, I2gCcpContract.ViewState>
    ): ObservableSource<out Any> {
        // The paired ViewState is discarded; only the command's transaction is used.
        val (command, _) = pair

        return presenter.handleTransactionClick(command.transaction)
    }
}
