/*
 * Turns a failed HTTP exchange into an exception whose message joins the status code, method, URL
 * and server error, and whose subtype follows the status class. forResponse picks the subtype and
 * sets canReRun, which it makes true only for 5xx responses.
 */
package com.evmemex.network.response

import okhttp3.Request
import okhttp3.Response

sealed class ResponseException(
    val request: Request,
    val response: Response,
    errorResponse: ErrorResponse<*>,
    val canReRun: Boolean
) : RuntimeException(
    "API error (${response.code}) calling [${request.method} ${request.url}]: ${errorResponse.error}"
) {
    /**
     * Stored as ErrorResponse<Any> so callers can read error without knowing the payload type.
     */
    @Suppress("UNCHECKED_CAST")
    val errorResponse = errorResponse as ErrorResponse<Any>

    val serverErrorCode = this.errorResponse.error.code

    companion object {
        /**
         * Integer division yields the status class: 404 / 100 = 4 gives Response4xxException, 503
         * gives Response5xxException, and 302 falls to the generic type.
         */
        fun forResponse(
            response: Response,
            errorResponse: ErrorResponse<*>
        ) = when (response.code / 100) {
            4 -> Response4xxException(response.request, response, errorResponse, false)
            5 -> Response5xxException(response.request, response, errorResponse, true)
            else -> ResponseGenericException(response.request, response, errorResponse, false)
        }
    }

    class ResponseGenericException(
        request: Request,
        response: Response,
        errorResponse: ErrorResponse<*>,
        canReRun: Boolean
    ) : ResponseException(request, response, errorResponse, canReRun)

    class Response4xxException(
        request: Request,
        response: Response,
        errorResponse: ErrorResponse<*>,
        canReRun: Boolean
    ) : ResponseException(request, response, errorResponse, canReRun)

    class Response5xxException(
        request: Request,
        response: Response,
        errorResponse: ErrorResponse<*>,
        canReRun: Boolean
    ) : ResponseException(request, response, errorResponse, canReRun)
}
