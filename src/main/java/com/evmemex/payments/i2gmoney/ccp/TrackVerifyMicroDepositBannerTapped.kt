/*
 * Records verifyMicroDepositBannerTapped on the presenter's tracker when a banner verify-bank
 * click arrives, and returns Unit instead of any command or effect.
 */
package com.evmemex.payments.i2gmoney.ccp

internal class TrackVerifyMicroDepositBannerTapped(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandleBannerVerifyBankActionClick) -> Unit {

    override fun invoke(command: I2gCcpContract.Command.HandleBannerVerifyBankActionClick) {
        presenter.tracker.verifyMicroDepositBannerTapped()
    }
}
