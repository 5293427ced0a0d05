/*
 * Unwraps a token refresh response from Auth0. It runs the Auth0 error check before bodyOrThrow
 * and returns the new token response unchanged.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

internal object RefreshTokenMapper : (Response<Auth0TokenResponse>) -> Auth0TokenResponse {

    override fun invoke(response: Response<Auth0TokenResponse>): Auth0TokenResponse {
        response.auth0ThrowIfError()
        return response.bodyOrThrow()
    }
}
