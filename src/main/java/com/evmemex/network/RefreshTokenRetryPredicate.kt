/*
 * Decides whether a failed token refresh may run again. It gives true only for an
 * Auth0ResponseException whose canReRun is set, and false for any other throwable.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.Auth0ResponseException

private object RefreshTokenRetryPredicate : (Throwable) -> Boolean {

    override fun invoke(t: Throwable): Boolean {
        val error = t as? Auth0ResponseException
        return error?.canReRun ?: false
    }
}
