/*
 * Carries the optional "url" of a transaction detail reply.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class TransactionDetailResponse(
    @SerializedName("url")
    val url: String? = null
)
