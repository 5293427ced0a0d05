/*
 * Turns unsuccessful Retrofit responses into ResponseException values and reads cache and
 * pagination headers. errorExceptionWithType reads the error body through readResponseErrorBody,
 * converts it with the Retrofit instance registered as NAPPY_SERVICE, and reports the failure
 * through trackNetworkError before building the exception. errorException and throwIfError are
 * thin entry points onto that path. readResponseErrorBody buffers the body first, so the raw text
 * is still there if conversion fails.
 */
package com.evmemex.network.response

import com.google.gson.reflect.TypeToken
import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI
import com.evmemex.network.NetworkLayer
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementObject
import com.evmemex.tracking.TrackingEvent
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Returns null for a successful response; otherwise the error is tracked and then wrapped. The
 * token picks the error payload type, which defaults to ErrorResponse of any data.
 */
fun <T, D> Response<T>.errorExceptionWithType(
    errorResponseTypeToken: TypeToken<*> = object : TypeToken<ErrorResponse<out Any>>() {}
): ResponseException? = if (isSuccessful) null else {
    val errorResponse = readResponseErrorBody { body ->
        if (body is ResponseBody) {
            getDI().instance<Retrofit>(NetworkLayer.NAPPY_SERVICE)
                .responseBodyConverter<ErrorResponse<Any>>(errorResponseTypeToken.type, arrayOf())
                .convert(body)
                ?: ErrorResponse<Any>(ErrorResponse.Error(code = -1)) // failed to convert to structured error
        } else {
            // Reached on the fallback path, where the builder gets the buffered text or null; a
            // null body gives the description "null".
            ErrorResponse<Any>(ErrorResponse.Error(code = -1, description = body.toString()))
        }
    }
    // The raw OkHttp response supplies the URL and correlation header for tracking, then goes to
    // ResponseException.forResponse.
    raw().also { response ->
        getDI().instance<Tracking>().trackNetworkError(
            response.request.url.toString(), this.code(), response.request.header("X-I2G-CORRELATION-ID"),
            message(), errorResponse.error.description, errorResponse.error.code.toString()
        )
    }.let { rawResponse ->
        ResponseException.forResponse(rawResponse, errorResponse)
    }
}

/**
 * Calls the builder with the live error body first; if that throws, calls it again with the
 * buffered UTF-8 text, or with null when debug is off.
 */
fun <T, R> Response<T>.readResponseErrorBody(errorResponseBuilder: (Any?) -> R): R {
    var buffer: Buffer? = null
    val bodyRead = try {
        errorBody()?.run {
            source()?.let { bufferedSource ->
                bufferedSource.request(Long.MAX_VALUE)
                bufferedSource.buffer.clone().also { clone -> buffer = clone }
            }
        }
        true
    } catch (ex: Throwable) {
        // The error body could not be buffered, so only the fallback builder call is made
        buffer = null
        false
    }
    if (bodyRead) {
        val errorResponse = runCatching {
            // A missing error body makes this throw, which also leads to the fallback.
            errorResponseBuilder(errorBody()!!)
        }
        if (errorResponse.isSuccess) {
            buffer?.close()
            return errorResponse.getOrThrow()
        }
    }
    return try {
        // The raw body text is only passed on when global debug is enabled.
        val body: Any? = if (!getDI().instance<I2GEnvironment>().debug.globalEnabled) null
        else {
            runCatching { buffer?.readString(Charsets.UTF_8) }.getOrNull()
        }
        errorResponseBuilder(body)
    } finally {
        buffer?.close()
    }
}

fun <T> Response<T>.errorException(): ResponseException? = this.errorExceptionWithType<T, Any>()

fun <T> Response<out T>.bodyOrThrow(): T =
    this.body() ?: throw IllegalStateException("Response body should not be null")

val <T> Response<T>.hasXCachedKeysHeader
    get() = "X-Cached-Keys" in headers().names()

/**
 * Because && binds tighter than ||, this is true when the outdated header names this entity, or
 * when a pagination header is present together with X-Cached-Keys. For example, X-Cache-Outdated:
 * invoices matches INVOICE.
 */
fun <T> Response<T>.isLocalCacheOutdatedFor(responseOutdatedEntity: ResponseOutdatedEntity) =
    headers()["X-Cache-Outdated"] == responseOutdatedEntity.entityType
        || !genericPaginationHeader().isNullOrEmpty() && hasXCachedKeysHeader

fun <T> Response<T>.genericPaginationHeader(): String? = headers().let { headers ->
    headers.names().firstOrNull { headerName ->
        headerName.equals("X-Pagination-Next-Page", ignoreCase = true)
    }?.run(headers::get)
}

/**
 * Hands the error to runnable before throwing it; a successful response is returned unchanged for
 * chaining.
 */
fun <T> Response<T>.throwIfError(runnable: (ResponseException) -> Unit = {}): Response<T> {
    errorException()?.let { throwable ->
        runnable(throwable)
        throw throwable
    }
    return this
}

fun Tracking.trackNetworkError(url: String, httpCode: Int, correlationId: String?, httpMessage: String, description: String?, internalCode: String) {
    track(
        TrackingEvent.eventFor(
            *arrayOf<TrackingElementObject>(NetworkTrackingObject), action = TrackingAction.Error(),
        ) {
            put(InputIdentifier.NetworkError.URL.trackingValue, url)
            put(InputIdentifier.NetworkError.HTTP_CODE.trackingValue, httpCode)
            put(InputIdentifier.NetworkError.CORRELATION_ID.trackingValue, correlationId)
            put(InputIdentifier.NetworkError.HTTP_MESSAGE.trackingValue, httpMessage)
            put(InputIdentifier.NetworkError.DESCRIPTION.trackingValue, description)
            put(InputIdentifier.NetworkError.INTERNAL_CODE.trackingValue, internalCode)
        }
    )
}
