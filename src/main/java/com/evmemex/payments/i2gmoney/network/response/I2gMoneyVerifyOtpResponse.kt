/*
 * Gson body carrying one required customer_token string read from JSON.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

data class I2gMoneyVerifyOtpResponse(
    @SerializedName("customer_token") val customerToken: String
)
