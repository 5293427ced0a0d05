/*
 * Gson body for the banking auto-payout PUT; isAutoPayoutEnabled serializes as enabled_autopayout.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gBankingAutoPayoutPayload(
    @SerializedName("enabled_autopayout") val isAutoPayoutEnabled: Boolean
)
