/*
 * Turns a link-bank click into the stream returned by the presenter's initiateUnitOtp; the command
 * carries no data that this handler uses.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

private class LinkBankClickedHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.LinkBankClicked) -> ObservableSource<out Any> {
    override fun invoke(command: I2gMoneyBankingContract.Command.LinkBankClicked): ObservableSource<out Any> {
        return presenter.initiateUnitOtp()
    }
}
