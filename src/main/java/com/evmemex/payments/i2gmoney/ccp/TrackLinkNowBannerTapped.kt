/*
 * Side-effect-only handler: on a banner link-bank click it records linkNowBannerTapped through the
 * presenter's tracker and returns nothing.
 */
package com.evmemex.payments.i2gmoney.ccp

internal class TrackLinkNowBannerTapped(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandleBannerLinkBankActionClick) -> Unit {

    override fun invoke(command: I2gCcpContract.Command.HandleBannerLinkBankActionClick) {
        presenter.tracker.linkNowBannerTapped()
    }
}
