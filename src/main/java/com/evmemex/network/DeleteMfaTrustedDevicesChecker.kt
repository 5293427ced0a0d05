/*
 * Checks the response to a trusted-device deletion for errors. Its Unit body is never read.
 */
package com.evmemex.network

import com.evmemex.network.response.throwIfError
import retrofit2.Response

private object DeleteMfaTrustedDevicesChecker : (Response<Unit>) -> Unit {

    override fun invoke(response: Response<Unit>) {
        response.throwIfError()
    }
}
