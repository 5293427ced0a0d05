/*
 * Returns the list of MFA authenticators from an Auth0 response. auth0ThrowIfError runs first, so
 * bodyOrThrow is reached only when that check returns normally.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0AuthenticatorResponse
import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

private object MfaAuthenticatorsMapper : (Response<List<Auth0AuthenticatorResponse>>) ->
List<Auth0AuthenticatorResponse> {

    override fun invoke(response: Response<List<Auth0AuthenticatorResponse>>): List<Auth0AuthenticatorResponse> {
        response.auth0ThrowIfError()
        return response.bodyOrThrow()
    }
}
