/*
 * Gson-serialised request body holding a token, its type and an email, all non-null.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

data class ConvertDemoPayload(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("token")
    val token: String
)
