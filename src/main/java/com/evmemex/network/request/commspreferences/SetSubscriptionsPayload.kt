/*
 * Gson request body that sets a user's subscriptions for one account, with one subscribed flag per
 * group.
 */
package com.evmemex.network.request.commspreferences

import com.google.gson.annotations.SerializedName

data class SetSubscriptionsPayload(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("groups")
    val groups: List<SubscriptionGroupPayload>
)
