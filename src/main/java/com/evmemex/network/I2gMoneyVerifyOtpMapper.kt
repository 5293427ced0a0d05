/*
 * Turns a Retrofit OTP verification response into a phone verification success that carries the
 * body's customer token.
 */
package com.evmemex.network

import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyVerifyOtpResponse
import retrofit2.Response

internal object I2gMoneyVerifyOtpMapper : (Response<I2gMoneyVerifyOtpResponse>) -> I2gMoneyPhoneVerificationResult {
    override fun invoke(res: Response<I2gMoneyVerifyOtpResponse>): I2gMoneyPhoneVerificationResult {
        // Runs before the body is read, so error responses are checked first.
        res.throwIfError()
        val response = res.bodyOrThrow()
        return I2gMoneyPhoneVerificationResult.Success(response.customerToken)
    }
}
