/*
 * Turns an Auth0 binding result into the next step. Success goes to the supplied callback. An
 * incorrect code or a failure moves on to the next credential index, and only the last credential
 * reports the incorrect-code error or the presenter's error.
 */
package com.evmemex.mfa.verify

import com.evmemex.mfa.Auth0Workflow

internal class Auth0BindingResponseHandler(
    private val onSuccess: (Auth0Workflow.BindingResult.Success) -> Any,
    private val credentialPos: Int,
    private val credentialTotal: Int,
    private val presenter: MfaVerifyPresenter
) : (Auth0Workflow.BindingResult) -> Any {
    override fun invoke(result: Auth0Workflow.BindingResult): Any = when (result) {
        is Auth0Workflow.BindingResult.Success -> onSuccess(result)
        is Auth0Workflow.BindingResult.IncorrectCode -> {
            // Try the next credential before reporting the incorrect code
            if (credentialPos < credentialTotal - 1) {
                Command.VerifyCredential(credentialPos + 1)
            } else {
                Command.ShowIncorrectCodeError
            }
        }
        is Auth0Workflow.BindingResult.Failed -> {
            // Try the next credential before reporting the failure
            if (credentialPos < credentialTotal - 1) {
                Command.VerifyCredential(credentialPos + 1)
            } else {
                presenter.errorHandler(result.errorMessage)
            }
        }
    }
}
