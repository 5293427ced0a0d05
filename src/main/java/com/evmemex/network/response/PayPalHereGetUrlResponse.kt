/*
 * Holds one URL parsed by Gson from the url key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class PayPalHereGetUrlResponse(
    @SerializedName("url")
    val url: String
)
