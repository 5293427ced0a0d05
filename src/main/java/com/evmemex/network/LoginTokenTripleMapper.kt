/*
 * Turns a token response into (user id, access token, refresh token). The user id comes from the
 * payload of the decoded access-token JWT.
 */
package com.evmemex.network

import com.evmemex.jwt.JwtUtils
import com.evmemex.network.auth0.response.Auth0TokenResponse

private object LoginTokenTripleMapper : (Auth0TokenResponse) -> Triple<String, String, String?> {

    override fun invoke(refreshed: Auth0TokenResponse) = refreshed.accessToken.let { raw ->
        val jwt = JwtUtils.decode(raw)
        // The refresh token stays nullable, matching the third element of the triple.
        Triple(jwt.payload.userId, raw, refreshed.refreshToken)
    }
}
