/*
 * Gson request body holding one flag, serialized under the JSON key "enabled".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class AchDebitPaymentPayload(
        @SerializedName("enabled") val enabled: Boolean
)
