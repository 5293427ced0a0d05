/*
 * One entry of SetSubscriptionsPayload.groups, serialized as a group_id with its subscribed flag.
 */
package com.evmemex.network.request.commspreferences

import com.google.gson.annotations.SerializedName

data class SubscriptionGroupPayload(
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("subscribed")
    val subscribed: Boolean
)
