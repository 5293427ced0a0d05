/*
 * Gson body from starting OTP verification: a required verification token and a nullable verified
 * phone number.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

data class I2gMoneyInitiateOtpResponse(
    @SerializedName("verified_phone_number") val phoneNumber: String?,
    @SerializedName("verification_token") val verificationToken: String
)
