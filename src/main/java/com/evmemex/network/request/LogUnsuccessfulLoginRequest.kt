/*
 * Gson request body reporting a failed login; its JSON keys match the property names exactly.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

data class LogUnsuccessfulLoginRequest(
    @SerializedName("tmxSessionId")
    val tmxSessionId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("failureReason")
    val failureReason: String,
    @SerializedName("connection")
    val connection: String
)
