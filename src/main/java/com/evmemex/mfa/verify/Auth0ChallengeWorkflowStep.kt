/*
 * Starts an Auth0 challenge with the first credential's token and the authenticator in use, and
 * hands the result to the presenter. With no authenticator in use it emits a default banner
 * instead.
 */
package com.evmemex.mfa.verify

import io.reactivex.Single
import io.reactivex.SingleSource

internal class Auth0ChallengeWorkflowStep(
    private val presenter: MfaVerifyPresenter
) : (ViewState) -> SingleSource<out Command> {
    override fun invoke(viewState: ViewState): SingleSource<out Command> {
        // Precondition: credentials is non-empty and its first entry is Auth0, otherwise this line
        // throws; Auth0CredentialCheck tests the same condition.
        val auth0Credential = viewState.credentials[0] as ViewState.Credential.Auth0
        val mfaToken = auth0Credential.token

        return viewState.authenticators?.inUseAuth?.let {
            presenter
                .handleAuth0ChallengeResponse(
                    presenter.auth0Workflow.challenge(mfaToken, it),
                    mfaToken
                )
        } ?: Single.just(Command.ShowBanner())
    }
}
