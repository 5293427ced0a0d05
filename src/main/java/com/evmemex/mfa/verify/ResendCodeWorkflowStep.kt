/*
 * Handles a resend-code tap. It picks SMS or email from the authenticator in use and logs the
 * matching button tap with authenticator data. It then either shows an info banner or sends a new
 * code according to the request type, through the Auth0 workflow or the I2gMoney API.
 */
package com.evmemex.mfa.verify

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ResendCodeWorkflowStep(
    private val presenter: MfaVerifyPresenter
) : (ViewState) -> SingleSource<out Command> {
    override fun invoke(viewState: ViewState): SingleSource<out Command> {
        val emailInUse = viewState.authenticators?.emailInUse ?: false
        // Email is chosen only when authenticators exist and email is in use; null authenticators
        // or SMS in use both give SMS.
        val type = when {
            viewState.authenticators == null -> ViewState.Credential.Type.SMS
            emailInUse -> ViewState.Credential.Type.EMAIL
            else -> ViewState.Credential.Type.SMS
        }
        presenter.tracker.trackAction(
            TrackingAction.ButtonTapped(
                when (type) {
                    ViewState.Credential.Type.SMS -> InputIdentifier.Button.RESEND_SMS
                    else -> InputIdentifier.Button.RESEND_EMAIL
                }
            ),
            data = presenter.authenticatorData(viewState.authenticators)
        )
        // With more than one credential of this type, no new code is requested; for example, two
        // SMS credentials give the SMS resend banner and no network call.
        val count = viewState.credentials.count { it.type == type }
        return when {
            count > 1 -> {
                val message = when (type) {
                    ViewState.Credential.Type.SMS -> R.string.mfa_verify_info_resend
                    else -> R.string.mfa_verify_info_resend_email
                }
                Single.just(Command.ShowBanner(StringInfo(message), false))
            }
            else -> {
                // With one matching credential or none, the request type decides the resend path:
                // Auth0 MFA emits MfaChallenge, and a mobile number edit associates the number
                // again.
                when (val request = viewState.request) {
                    is MfaVerifyRequest.Auth0MfaRequired -> Single.just(Command.MfaChallenge)
                    is MfaVerifyRequest.Auth0AddEditMobileNumber -> presenter
                        .handleAuth0AssociateResponse(presenter.auth0Workflow.associate(request.mobileNumber))
                    is MfaVerifyRequest.I2GMoneyMobileNumber -> {
                        // The API call runs on the io scheduler and delivers on ui before the
                        // presenter maps the response into a token update.
                        presenter.handleI2gMoneyTokenResponse(
                            presenter.apiManager.initiateI2gMoneyPhoneVerification(
                                customerTokenScope = request.customerTokenScope
                            )
                                .subscribeOn(presenter.schedulers.io())
                                .observeOn(presenter.schedulers.ui()),
                            request.customerTokenScope
                        )
                    }
                }
            }
        }
    }
}
