/*
 * Records a button-tap tracking action for the reset-MFA button whenever a reset-phone-number
 * command arrives. It does not read the command and returns nothing.
 */
package com.evmemex.onboarding.login

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

class TrackResetPhoneNumber(
        private val presenter: LoginPagePresenter) : (Command.ResetPhoneNumber) -> Unit {
    override fun invoke(command: Command.ResetPhoneNumber) {
        presenter.accountTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.RESET_MFA))
    }
}
