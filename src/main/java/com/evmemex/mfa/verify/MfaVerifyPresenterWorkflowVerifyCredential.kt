/*
 * Checks the entered code against the one credential chosen by VerifyCredential's index, and maps
 * the outcome to the next command. Auth0 requests bind the credential's token and oob code with
 * the code through auth0Workflow. I2G Money requests call the phone verification API. A credential
 * of the wrong subtype empties the Maybe, so flatMapSingle fails with NoSuchElementException.
 */
package com.evmemex.mfa.verify

import com.evmemex.mfa.Auth0Workflow
import io.reactivex.Maybe
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.ofType

internal class MfaVerifyPresenterWorkflowVerifyCredential(
    private val presenter: MfaVerifyPresenter
) : (Pair<Command.VerifyCredential, ViewState>) -> SingleSource<out Any> {

    override fun invoke(pair: Pair<Command.VerifyCredential, ViewState>): SingleSource<out Any> {
        // MfaVerifyPresenterWorkflowConfirm sets vc.index to 0 for Auth0 requests and to the last
        // index for I2G Money. With credentials [first, resent], Auth0 checks first and I2G Money
        // checks resent.
        val (vc, vs) = pair
        val position = vc.index
        // total goes with position to the binding handler; with two credentials and position 0,
        // the handler receives 0 and 2.
        val total = vs.credentials.size

        // Maps a successful binding to the next login command, and only the Auth0MfaRequired
        // branch uses it.
        fun onLoginMfaSuccess(success: Auth0Workflow.BindingResult.Success): Command {
            val accessToken = success.accessToken
            val refreshToken = success.refreshToken

            return if (refreshToken != null) {
                when {
                    // With remember device on, login goes through FetchTrustedDeviceInfo, then
                    // SaveTrustedDeviceInfo, and only then LoginMfaCompleted.
                    vs.rememberDeviceToggled -> Command.FetchTrustedDeviceInfo(accessToken, refreshToken)
                    else -> Command.LoginMfaCompleted(accessToken, refreshToken)
                }
            } else {
                // Without a refresh token login cannot complete, so the generic banner is shown,
                // which also clears loading and verifying.
                Command.ShowBanner()
            }
        }

        return when (vs.request) {
            is MfaVerifyRequest.Auth0MfaRequired -> {
                // An index outside credentials throws before the Maybe is built.
                Maybe.just(vs.credentials[position])
                    .ofType<ViewState.Credential.Auth0>()
                    .flatMapSingle { credential ->
                        presenter.handleAuth0BindingResponse(
                            presenter.auth0Workflow.binding(credential.token, credential.oobCode, vs.verificationCode),
                            position,
                            total
                        ) { onLoginMfaSuccess(it) }
                    }
            }
            is MfaVerifyRequest.Auth0AddEditMobileNumber -> {
                // Uses the same binding, but success leads to RefreshPhoneNumber instead of login
                // tokens.
                Maybe.just(vs.credentials[position])
                    .ofType<ViewState.Credential.Auth0>()
                    .flatMapSingle { credential ->
                        presenter.handleAuth0BindingResponse(
                            presenter.auth0Workflow.binding(credential.token, credential.oobCode, vs.verificationCode),
                            position,
                            total
                        ) { Command.RefreshPhoneNumber }
                    }
            }
            is MfaVerifyRequest.I2GMoneyMobileNumber -> {
                val verificationCode = vs.verificationCode
                // Read through a cast because vs.request has the base request type, and this
                // branch has already matched the subtype.
                val customerTokenScope = (vs.request as MfaVerifyRequest.I2GMoneyMobileNumber).customerTokenScope

                // The verification call runs on io and is observed on ui before
                // I2gMoneyVerificationResponseHandler maps the result with the scope.
                Maybe.just(vs.credentials[position])
                    .ofType<ViewState.Credential.I2gMoney>()
                    .flatMapSingle { credential ->
                        presenter.apiManager.verifyI2gMoneyPhoneNumber(
                            verificationCode,
                            credential.verificationToken,
                            customerTokenScope
                        )
                            .subscribeOn(presenter.schedulers.io())
                            .observeOn(presenter.schedulers.ui())
                            .let { presenter.handleI2gMoneyVerificationResponse(it, customerTokenScope) }
                    }
            }
        }
    }
}
