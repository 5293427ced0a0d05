/*
 * Answers OkHttp authentication challenges by invalidating the account's cached token, fetching a
 * new one and retrying the failed request with it. It returns null, so the failed response reaches
 * the caller, in three cases. These are when the priorResponse chain has reached
 * env.authConfig.maxNumOfAuthRetry, when the failed request is flagged by isAuthRequest, or when
 * no non-empty token is obtained.
 */
package com.evmemex.network.interceptors

import android.accounts.Account
import com.evmemex.I2GEnvironment
import com.evmemex.auth.getAuthToken
import com.evmemex.auth.invalidateAuthToken
import com.evmemex.di.getDI
import com.evmemex.network.request.copyWithAuthentication
import com.evmemex.network.request.isAuthRequest
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class I2GAuthenticator(private val env: I2GEnvironment) : Authenticator {

    private val accountProvider: () -> Account = getDI().providerFromType(Account::class, null)

    override fun authenticate(route: Route?, response: Response): Request? {
        // With a maximum of 2, the first two challenges are retried; the third has two prior
        // responses and stops here.
        if (retryCount(response) >= env.authConfig.maxNumOfAuthRetry) {
            return null
        }

        if (response.request.isAuthRequest) {
            return null
        }

        // Drop the cached token so a fresh one is fetched
        val account = accountProvider()
        // Invalidating first makes getAuthToken fetch rather than return the token that was just
        // rejected.
        account.invalidateAuthToken()
        val authToken = account.getAuthToken()?.takeIf { it.isNotEmpty() }
        if (authToken != null) {
            return response.request.copyWithAuthentication(authToken)
        }
        return null
    }

    /**
     * Counts the links in the priorResponse chain; a first failure has none, so it yields 0.
     */
    private fun retryCount(response: Response): Int {
        var result = 0
        var prior = response.priorResponse
        while (prior != null) {
            result++
            prior = prior.priorResponse
        }
        return result
    }

}
