/*
 * Gson request body that submits a verification code with its verification token and a customer
 * token scope string.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyVerifyOtpRequest(
    @SerializedName("verification_code") private val verificationCode: String,
    @SerializedName("verification_token") private val verificationToken: String,
    @SerializedName("customer_token_scope") private val customerTokenScope: String
)
