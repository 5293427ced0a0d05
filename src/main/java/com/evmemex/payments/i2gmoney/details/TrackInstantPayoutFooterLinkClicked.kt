/*
 * Records a footer link click through the presenter's tracker as a learn-more tap, returning Unit
 * and ignoring the command's contents.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal class TrackInstantPayoutFooterLinkClicked(
    private val presenter: I2gMoneyDetailsPresenter
) : (Command.InstantPayoutFooterLinkClicked) -> Unit {
    override fun invoke(clicked: Command.InstantPayoutFooterLinkClicked) =
        presenter.tracker.instantPayoutLearnMoreTapped()
}
