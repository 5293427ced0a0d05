/*
 * Carries the underwriting URL that Gson reads from the underwriting_url key, tagged with code
 * 3012.
 */
package com.evmemex.network.response.errors

import com.google.gson.annotations.SerializedName

@KnownErrorCode(3012)
data class UnderwritingRequired(
    @SerializedName("underwriting_url")
    val url: String
) : KnownErrorMetadata()
