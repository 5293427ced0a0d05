/*
 * Gson request body with a caller-set payments flag and a fixed partner field.
 */
package com.evmemex.payments.stripe.network.request

import com.google.gson.annotations.SerializedName

data class StripeCardPaymentsPayload(
    @SerializedName("payments_enabled_by_user")
    private val enabled: Boolean
) {
    /**
     * Declared in the body, so callers cannot set it, but Gson still writes it.
     */
    @SerializedName("partner")
    private val partner: String = "stripe"
}
