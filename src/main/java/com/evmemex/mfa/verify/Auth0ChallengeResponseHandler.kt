/*
 * Maps an Auth0 challenge result to a command. Success pairs the held MFA token with the returned
 * out-of-band code, and failure sends the error message to the presenter's error handler.
 */
package com.evmemex.mfa.verify

import com.evmemex.mfa.Auth0Workflow

internal class Auth0ChallengeResponseHandler(
    private val mfaToken: String,
    private val presenter: MfaVerifyPresenter
) : (Auth0Workflow.ChallengeResult) -> Command {
    override fun invoke(result: Auth0Workflow.ChallengeResult): Command = when (result) {
        is Auth0Workflow.ChallengeResult.Success -> Command.UpdateTokenOobCode(
            mfaToken,
            result.oobCode
        )
        is Auth0Workflow.ChallengeResult.Failed -> {
            presenter.errorHandler(result.errorMessage)
        }
    }
}
