/*
 * Request body for savePayPalEc, serialized by Gson as one boolean flag.
 */
package com.evmemex.payments.paypal.network.request

import com.google.gson.annotations.SerializedName

data class PayPalEcPayload(
        @SerializedName("paypal_ec_enabled") val enabled: Boolean
)
