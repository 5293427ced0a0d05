/*
 * Gson-mapped payload with a nullable PayPal email and an enabled flag.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class PaypalEcPayload(
    @SerializedName("paypal_ec_email")
    val email: String?,
    @SerializedName("paypal_ec_enabled")
    val enabled: Boolean
)
