/*
 * Top-level error body holding one error object, which Gson parses with KnownErrorParser through
 * the JsonAdapter annotation instead of by field names.
 */
package com.evmemex.network.response.errors

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class KnownErrorResponse(
    @SerializedName("error") val error: KnownError
) {

    @JsonAdapter(KnownErrorParser::class)
    data class KnownError(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("description") val description: String? = null,
        @SerializedName("metadata") val metadata: KnownErrorMetadata? = null
    )
}
