/*
 * Request body that sends a Currency under the JSON key "currency_code".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

import java.util.Currency

data class ChangeCurrencyPayload(
        @SerializedName("currency_code") val currency: Currency
)
