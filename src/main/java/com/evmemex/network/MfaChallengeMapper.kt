/*
 * Unwraps the MFA challenge response from Auth0. auth0ThrowIfError runs first, and bodyOrThrow
 * runs only when that check returns without throwing.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0OobChallengeResponse
import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

private object MfaChallengeMapper : (Response<Auth0OobChallengeResponse>) -> Auth0OobChallengeResponse {

    override fun invoke(apiResponse: Response<Auth0OobChallengeResponse>): Auth0OobChallengeResponse {
        apiResponse.auth0ThrowIfError()
        return apiResponse.bodyOrThrow()
    }

}
