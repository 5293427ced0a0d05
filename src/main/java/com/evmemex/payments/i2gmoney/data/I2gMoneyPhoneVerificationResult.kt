/*
 * Models the outcome of a phone-code check as a success carrying a customer token, an invalid-code
 * marker, or an error with display text. The companion maps a thrown error onto the latter two.
 */
package com.evmemex.payments.i2gmoney.data

import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.network.response.ResponseException

sealed class I2gMoneyPhoneVerificationResult {
    companion object {
        private const val TOO_MANY_FAILED_CODES_CODE = 429
        private const val ERROR_INVALID_OTP = 40001

        /**
         * Only a ResponseException's error code is inspected. Any other throwable, or any unlisted
         * code, yields the generic error text.
         */
        fun from(error: Throwable) = when {
            error is ResponseException -> when (error.errorResponse.error.code) {
                // Code 429 gets the too-many-failed-codes text instead of the generic one.
                TOO_MANY_FAILED_CODES_CODE -> Error(
                        StringInfo(Auth0KnownErrorDescription.TOO_MANY_FAILED_CODES.stringRes).toString())
                ERROR_INVALID_OTP -> InvalidCode
                else -> Error(StringInfo(R.string.generic_error).toString())
            }
            else -> Error(StringInfo(R.string.generic_error).toString())
        }
    }

    data class Success(val customerToken: String) : I2gMoneyPhoneVerificationResult()

    object InvalidCode : I2gMoneyPhoneVerificationResult()

    data class Error(val errorDescription: String) : I2gMoneyPhoneVerificationResult()
}
