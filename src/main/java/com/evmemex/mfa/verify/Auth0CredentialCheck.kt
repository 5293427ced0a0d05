/*
 * Reports whether the first credential is Auth0; an empty credentials list throws.
 */
package com.evmemex.mfa.verify

internal object Auth0CredentialCheck : (ViewState) -> Boolean {
    override fun invoke(viewState: ViewState) = viewState.credentials[0] is ViewState.Credential.Auth0
}
