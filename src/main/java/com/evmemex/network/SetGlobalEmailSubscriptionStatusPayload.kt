/*
 * Gson request body that carries a user id, an email address and a status string under snake_case
 * JSON keys.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class SetGlobalEmailSubscriptionStatusPayload(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("status")
    val status: String
)
