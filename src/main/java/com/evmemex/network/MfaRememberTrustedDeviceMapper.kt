/*
 * Unwraps the response to remembering a trusted MFA device. It runs the general throwIfError
 * check, not the Auth0 one, before reading the body.
 */
package com.evmemex.network

import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import retrofit2.Response

private object MfaRememberTrustedDeviceMapper : (Response<MfaTrustedDeviceResponse>) -> MfaTrustedDeviceResponse {

    override fun invoke(response: Response<MfaTrustedDeviceResponse>): MfaTrustedDeviceResponse {
        response.throwIfError()
        return response.bodyOrThrow()
    }
}
