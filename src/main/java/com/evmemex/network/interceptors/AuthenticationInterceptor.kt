/*
 * Adds an authentication token to each outgoing OkHttp request, except requests flagged by
 * isAuthRequest, which pass through unchanged.
 */
package com.evmemex.network.interceptors

import android.accounts.Account
import com.evmemex.auth.getAuthToken
import com.evmemex.di.LazyInjector
import com.evmemex.network.request.copyWithAuthentication
import com.evmemex.network.request.isAuthRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthenticationInterceptor : Interceptor {

    /**
     * The provider is invoked on every request, so the Account is looked up at call time rather
     * than held by the interceptor.
     */
    private val accountProvider: () -> Account by LazyInjector.provider<Account>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestWithAuth = if (!originalRequest.isAuthRequest) {
            copyWithAuthentication(originalRequest)
        } else {
            originalRequest
        }
        return chain.proceed(requestWithAuth)
    }

    private fun copyWithAuthentication(originalRequest: Request): Request {
        val authToken = accountProvider().getAuthToken()
        // A null or empty token means the request is rebuilt without changes and sent
        // unauthenticated rather than failing.
        return if (!authToken.isNullOrEmpty()) {
            originalRequest.copyWithAuthentication(authToken)
        } else {
            originalRequest.newBuilder().build()
        }
    }

}
