package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.network.response.LoginResponse

/**
 * Joins a token response, fixed when the mapper is built, with an account list that arrives later,
 * giving (access token, refresh token, accounts).
 */
private class AccountListTripleMapper(
    private val body: Auth0TokenResponse,
) : (List<LoginResponse.CompanyAccount>) -> Triple<String, String, List<LoginResponse.CompanyAccount>> {

    override fun invoke(
        accounts: List<LoginResponse.CompanyAccount>
    ): Triple<String, String, List<LoginResponse.CompanyAccount>> {
        // The !! throws NullPointerException when the token response has no refresh token.
        return Triple(body.accessToken, body.refreshToken!!, accounts)
    }
}
