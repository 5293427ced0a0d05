/*
 * Pairs a phone number with a verification token for OTP initiation.
 */
package com.evmemex.payments.i2gmoney.details.data

data class I2gMoneyOtpInitiation(
    val phoneNumber: String,
    val verificationToken: String
)
