/*
 * Gson request body that serializes one flag as "enabled".
 */
package com.evmemex.payments.stripe.network.request

import com.google.gson.annotations.SerializedName

data class StripeAchPayload(
    @SerializedName("enabled")
    private val enabled: Boolean
)
