/*
 * Models an error body whose error object has a numeric code, an optional description and metadata
 * of a type T chosen by the caller. Every field has a default: code 0, with description and
 * metadata null.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse<T>(
        @SerializedName("error")
        val error: Error<T> = Error()
) {

    data class Error<out T>(
            @SerializedName("code")
            val code: Int = 0,

            @SerializedName("description")
            val description: String? = null,

            @SerializedName("metadata")
            val metadata: T? = null
    )

}
