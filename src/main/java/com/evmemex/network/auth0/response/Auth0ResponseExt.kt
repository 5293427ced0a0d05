/*
 * Turns an unsuccessful Retrofit response into an Auth0ResponseException: the error body becomes
 * an Auth0ErrorResponse, the failure is reported to Tracking, then the exception is built from the
 * raw OkHttp response.
 */
package com.evmemex.network.auth0.response

import com.evmemex.di.getDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.response.readResponseErrorBody
import com.evmemex.network.response.trackNetworkError
import com.evmemex.tracking.Tracking
import okhttp3.ResponseBody

fun <T> retrofit2.Response<T>.auth0ErrorException(): Auth0ResponseException? {
    if (isSuccessful) {
        return null
    }

    // A ResponseBody goes through the body converter of the Retrofit instance registered as
    // AUTH0_SERVICE; a null conversion or any other value yields a converter_error body, the
    // latter carrying the value's text.
    val errorResponse = readResponseErrorBody {
        when (val any = it) {
            is ResponseBody -> {
                @Suppress("RedundantCast")
                getDI().instanceFromType(retrofit2.Retrofit::class, NetworkLayer.AUTH0_SERVICE)
                    .responseBodyConverter<Auth0ErrorResponse>(Auth0ErrorResponse::class.java, arrayOf())
                    .convert(any) as Auth0ErrorResponse?
                    ?: Auth0ErrorResponse("converter_error",
                        "Error while converting retrofit error to Auth0ErrorResponse",
                        null)
            }
            else -> Auth0ErrorResponse("converter_error", any.toString(), null)
        }
    }
    val rawResponse = this.raw()
    // Tracking runs for every unsuccessful response, before the exception is created.
    getDI().instanceFromType(Tracking::class, null).trackNetworkError(
        rawResponse.request.url.toString(),
        this.code(),
        null,
        this.message(),
        errorResponse.errorDescription,
        errorResponse.error,
    )
    return Auth0ResponseException.forResponse(rawResponse, errorResponse)
}

/**
 * Returns normally on success; otherwise throws the built exception, after tracking has already
 * run.
 */
fun <T> retrofit2.Response<T>.auth0ThrowIfError() {
    this.auth0ErrorException()?.let { throw it }
}
