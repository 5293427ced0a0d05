/*
 * Unwraps the Auth0 response to associating an MFA authenticator. It runs the Auth0 error check
 * before reading the body and returns the body unchanged.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0AssociateResponse
import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

private object MfaAssociateMapper : (Response<Auth0AssociateResponse>) -> Auth0AssociateResponse {

    override fun invoke(apiResponse: Response<Auth0AssociateResponse>): Auth0AssociateResponse {
        apiResponse.auth0ThrowIfError()
        return apiResponse.bodyOrThrow()
    }

}
