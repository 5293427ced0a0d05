/*
 * Wraps an Auth0 error reply together with its OkHttp request and response, sorted by status
 * class, with canReRun marking whether a repeat may be attempted.
 */
package com.evmemex.network.auth0.response

import okhttp3.Request
import okhttp3.Response

/**
 * The private constructor leaves the three nested classes as the only subclasses, and the message
 * embeds the status code, method, URL and the error body's text.
 */
abstract class Auth0ResponseException private constructor(
    val request: Request,
    val response: Response,
    val errorResponse: Auth0ErrorResponse,
    val canReRun: Boolean
) : RuntimeException("Auth0 API error (${response.code}) calling [${request.method} ${request.url}]: $errorResponse") {

    companion object {
        fun forResponse(response: Response, errorResponse: Auth0ErrorResponse): Auth0ResponseException {
            // Integer division buckets by hundreds: 429 gives 4xx with canReRun false, 503 gives
            // 5xx with canReRun true, and any other code, such as 302, becomes generic.
            return when (response.code / 100) {
                4 -> Auth0Response4xxException(response.request, response, errorResponse, false)
                5 -> Auth0Response5xxException(response.request, response, errorResponse, true)
                else -> Auth0ResponseGenericException(response.request, response, errorResponse, false)
            }
        }
    }

    class Auth0ResponseGenericException(request: Request, response: Response, errorResponse: Auth0ErrorResponse, canReRun: Boolean) : Auth0ResponseException(request, response, errorResponse, canReRun)
    class Auth0Response4xxException(request: Request, response: Response, errorResponse: Auth0ErrorResponse, canReRun: Boolean) : Auth0ResponseException(request, response, errorResponse, canReRun)
    class Auth0Response5xxException(request: Request, response: Response, errorResponse: Auth0ErrorResponse, canReRun: Boolean) : Auth0ResponseException(request, response, errorResponse, canReRun)
}
