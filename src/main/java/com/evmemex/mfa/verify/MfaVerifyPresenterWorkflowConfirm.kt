/*
 * Turns a confirm tap into VerifyCredential, first tracking the tap with the authenticator data
 * and the remember-device choice.
 */
package com.evmemex.mfa.verify

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal class MfaVerifyPresenterWorkflowConfirm(private val presenter: MfaVerifyPresenter) :
    (ViewState) -> Command.VerifyCredential {

    override fun invoke(vs: ViewState): Command.VerifyCredential {
        presenter.tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM),
            data = presenter.authenticatorData(vs.authenticators, vs.rememberDeviceToggled))

        // Both Auth0 requests verify the first credential, and I2G Money verifies the newest one;
        // with two I2G credentials the index is 1.
        val index = when (vs.request) {
            is MfaVerifyRequest.Auth0MfaRequired,
            is MfaVerifyRequest.Auth0AddEditMobileNumber -> 0
            is MfaVerifyRequest.I2GMoneyMobileNumber -> vs.credentials.size - 1
        }
        return Command.VerifyCredential(index)
    }
}
