/*
 * Holds a success flag, optional error and the subscription groups from JSON.
 */
package com.evmemex.network.response.commspreferences

import com.google.gson.annotations.SerializedName

data class GetSubscriptionsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("groups")
    val groups: List<SubscriptionGroup>
) {
    companion object {
        /**
         * Failure value with an empty group list; error defaults to "" rather than null.
         */
        fun errorResponse(error: String = "") = GetSubscriptionsResponse(false, error, emptyList())
    }
}
