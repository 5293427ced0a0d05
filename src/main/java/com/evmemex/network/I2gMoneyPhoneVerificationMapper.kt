/*
 * Reads the OTP-initiation body from a phone verification response. No throwIfError call runs
 * first, so only bodyOrThrow guards the result.
 */
package com.evmemex.network

import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse
import retrofit2.Response

private object I2gMoneyPhoneVerificationMapper : (Response<I2gMoneyInitiateOtpResponse>)
-> I2gMoneyInitiateOtpResponse {

    override fun invoke(response: Response<I2gMoneyInitiateOtpResponse>): I2gMoneyInitiateOtpResponse =
        response.bodyOrThrow()
}
