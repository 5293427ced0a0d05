/*
 * Records an unlink bank account click with the presenter's tracker, attaching RTP eligibility
 * from the view state that came with the click. The command itself is discarded, and Unit is
 * returned.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import kotlin.Pair

internal class TrackUnlinkBankAccountClicked(
    private val presenter: I2gMoneyDetailsPresenter
) : (Pair<Command.UnlinkBankAccountClicked, ViewState>) -> Unit {
    override fun invoke(pair: Pair<Command.UnlinkBankAccountClicked, ViewState>) {
        val (_, state) = pair
        return presenter.tracker.unlinkBankAccountTapped(
            state.instantPayoutConfigSettings?.isRtpEligible
        )
    }
}
