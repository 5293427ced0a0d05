package com.evmemex.network.response.commspreferences

import com.google.gson.annotations.SerializedName

/**
 * One group of messages the user can subscribe to on a channel ("email", ...). status is
 * "Subscribed" when the user gets them.
 */
data class SubscriptionGroup(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("status")
    val status: String?
)
