/*
 * Finds a ResponseException in a throwable's cause chain and compares its response code.
 */
package com.evmemex.utils

import com.evmemex.network.response.ResponseException

fun Throwable?.asResponseException(): ResponseException? {
    if (this is ResponseException) return this
    // Walks the causes recursively; a null throwable or the end of the chain gives null.
    return if (this != null && cause != null) cause.asResponseException() else null
}
fun Throwable.failedNetworkCallWithResponseCode(code: Int): Boolean =
    asResponseException()?.response?.code == code
