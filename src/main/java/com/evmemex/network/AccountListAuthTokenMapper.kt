/*
 * Unwraps an Auth0 token response for the account-list flow. It runs the Auth0 error check before
 * the body is read.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

private object AccountListAuthTokenMapper : (Response<Auth0TokenResponse>) -> Auth0TokenResponse {

    override fun invoke(response: Response<Auth0TokenResponse>): Auth0TokenResponse {
        response.auth0ThrowIfError()
        return response.bodyOrThrow()
    }
}
