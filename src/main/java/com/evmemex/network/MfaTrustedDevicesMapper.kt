/*
 * Returns the trusted-devices listing from its response after the general error check. The body is
 * passed on without change.
 */
package com.evmemex.network

import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.response.trustedDevices.GetMfaTrustedDevicesResponse
import retrofit2.Response

private object MfaTrustedDevicesMapper : (Response<GetMfaTrustedDevicesResponse>) ->
GetMfaTrustedDevicesResponse {

    override fun invoke(response: Response<GetMfaTrustedDevicesResponse>): GetMfaTrustedDevicesResponse {
        response.throwIfError()
        return response.bodyOrThrow()
    }
}
