/*
 * Gson body toggling instant-transfer auto-payout under the enabled_autopayout key.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class EnableAutoPayoutPayload(
    @SerializedName("enabled_autopayout")
    val enabled: Boolean
)
