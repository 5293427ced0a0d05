/*
 * Converts the network response for OTP initiation into an I2gMoneyOtpInitiation, and throws
 * IllegalStateException when the status is unsuccessful or the phone number is missing.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse

import retrofit2.Response

object UnitOtpResponseMapper: ((Response<I2gMoneyInitiateOtpResponse>) -> I2gMoneyOtpInitiation) {
    override fun invoke(response: Response<I2gMoneyInitiateOtpResponse>): I2gMoneyOtpInitiation {
        return if (response.isSuccessful) {
            val body = response.bodyOrThrow()
            val phoneNumber = body.phoneNumber
            val verificationToken = body.verificationToken
            // Only the phone number is checked; the verification token is passed through
            // unchecked.
            if (phoneNumber != null) {
                I2gMoneyOtpInitiation(
                    phoneNumber = phoneNumber,
                    verificationToken = verificationToken,
                )
            } else {
                throw IllegalStateException("Phone number is empty")
            }
        } else {
            // The message carries the HTTP status code, so a 404 response gives "Bad Response:
            // 404".
            throw IllegalStateException("Bad Response: ${response.code()}")
        }
    }
}
