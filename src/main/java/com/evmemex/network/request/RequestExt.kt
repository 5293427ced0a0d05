/*
 * Classifies OkHttp requests by path and method, and copies a request with a bearer Authorization
 * header.
 */
package com.evmemex.network.request

import okhttp3.Request

private const val HEADER_AUTH_TOKEN = "Authorization"
private const val PREFIX_AUTH_TOKEN = "Bearer "

/**
 * Any path beginning "/auth" matches, so "/auth/token" is true, while "/trusted-devices" counts
 * only for POST.
 */
val Request.isAuthRequest get() =
    url.encodedPath.startsWith("/auth") || when (url.encodedPath) {
        "/as/user/accounts/full" -> true
        "/trusted-devices" -> method == "POST"
        else -> false
    }

/**
 * header() replaces any existing Authorization value on the copy and leaves the original request
 * unchanged.
 */
fun Request.copyWithAuthentication(authToken: String) =
    newBuilder().header(HEADER_AUTH_TOKEN, PREFIX_AUTH_TOKEN + authToken).build()
