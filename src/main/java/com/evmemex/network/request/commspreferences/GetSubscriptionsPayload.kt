/*
 * Gson request body naming the user and account whose subscriptions are fetched.
 */
package com.evmemex.network.request.commspreferences

import com.google.gson.annotations.SerializedName

internal data class GetSubscriptionsPayload(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("account_id")
    val accountId: String
)
