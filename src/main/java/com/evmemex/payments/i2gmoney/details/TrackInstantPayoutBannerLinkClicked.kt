/*
 * Records a banner link click through the presenter's tracker as an RTP-ineligible banner tap,
 * returning Unit, so nothing goes back into the stream.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class TrackInstantPayoutBannerLinkClicked(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.InstantPayoutBannerLinkClicked) -> Unit {
    override fun invoke(clicked: Command.InstantPayoutBannerLinkClicked) =
        presenter.tracker.instantPayoutRtpIneligibleBannerTapped()
}
