/*
 * Outcomes of starting an OTP: a phone number with its token, or a failure cause.
 */
package com.evmemex.payments.i2gmoney.banking.otp

class I2gMoneyBankingInitiateOtpWorkflow {
    sealed class State {
        data class Result(val phoneNumber: String, val verificationToken: String): State()
        data class Error(val cause: Throwable): State()
    }
}
