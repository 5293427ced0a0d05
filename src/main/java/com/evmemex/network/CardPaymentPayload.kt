/*
 * Gson request body whose flag is serialized as "payments_enabled_by_user".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class CardPaymentPayload(
        @SerializedName("payments_enabled_by_user") val enabled: Boolean
)
