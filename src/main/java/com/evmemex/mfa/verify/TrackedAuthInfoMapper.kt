/*
 * Handles a tap that switches authenticator. It takes the target type as the opposite of the one
 * in use and logs which button the tap stands for. It then returns a navigation effect or a
 * command that updates the authenticators. For Auth0 MFA requests, a switch to email can be
 * replaced by a phone number reset or a get-help screen.
 */
package com.evmemex.mfa.verify

import com.evmemex.mfa.verify.MfaVerifyRequest.Auth0MfaRequired
import com.evmemex.mfa.verify.ViewEffect.NavigateMfaSubscriberGetHelp
import com.evmemex.mfa.verify.ViewEffect.NavigateToResetPhoneNumber
import com.evmemex.tracking.InputIdentifier.Button.MFA_SUBSCRIBER_SMS_VERIFY_GET_HELP
import com.evmemex.tracking.InputIdentifier.Button.RESET_MFA
import com.evmemex.tracking.InputIdentifier.Button.TRY_EMAIL
import com.evmemex.tracking.InputIdentifier.Button.TRY_SMS
import com.evmemex.tracking.TrackingAction

internal class TrackedAuthInfoMapper(
    private val presenter: MfaVerifyPresenter
) : (ViewState) -> Any {
    override fun invoke(viewState: ViewState): Any {
        // Email in use targets SMS; SMS in use or null authenticators target email.
        val targetType = when {
            viewState.authenticators == null -> ViewState.Credential.Type.EMAIL
            viewState.authenticators.emailInUse -> ViewState.Credential.Type.SMS
            else -> ViewState.Credential.Type.EMAIL
        }
        val request = viewState.request
        // Both flags need an Auth0MfaRequired request heading to email; when both are set, the
        // reset wins in tracking and in the returned value.
        val isPhoneNumberResetFlow =
            request is Auth0MfaRequired && targetType == ViewState.Credential.Type.EMAIL && request.mfaSelfServeReset
        val isSubscriberAuthDisabled =
            request is Auth0MfaRequired && targetType == ViewState.Credential.Type.EMAIL && request.disableEmailFallback
        presenter.tracker.trackAction(
            TrackingAction.ButtonTapped(
                when (targetType) {
                    ViewState.Credential.Type.SMS -> TRY_SMS
                    else -> when {
                        isPhoneNumberResetFlow -> RESET_MFA
                        isSubscriberAuthDisabled -> MFA_SUBSCRIBER_SMS_VERIFY_GET_HELP
                        else -> TRY_EMAIL
                    }
                }
            ),
            data = presenter.authenticatorData(viewState.authenticators, viewState.rememberDeviceToggled)
        )
        // Null authenticators give a default banner, though the tap has already been tracked
        // above.
        return when (viewState.authenticators) {
            null -> Command.ShowBanner()
            else -> {
                when {
                    isPhoneNumberResetFlow -> NavigateToResetPhoneNumber(
                        (request as Auth0MfaRequired).email
                    )
                    isSubscriberAuthDisabled -> NavigateMfaSubscriberGetHelp
                    else -> {
                        with(viewState.authenticators) {
                            Command.UpdateAuthInfo(
                                emailAuth,
                                smsAuth,
                                if (emailInUse && smsAuth != null) smsAuth else emailAuth
                            )
                        }
                    }
                }
            }
        }
    }
}
