/*
 * Branches on an OkHttp response's status code, and every branch does nothing.
 */
package com.evmemex.network

import okhttp3.Response

class ResponseAnalyser {
    fun analyse(response: Response): Unit = when (response.code) {
        else -> {

        }
    }
}
