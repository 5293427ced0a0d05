/*
 * Holds a success flag and optional status string parsed from JSON.
 */
package com.evmemex.network.response.commspreferences

import com.google.gson.annotations.SerializedName

data class GetGlobalEmailSubscriptionStatusResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("status")
    val status: String? = null
) {
    companion object {
        /**
         * One shared failure instance, with success false and no status.
         */
        val errorResponse = GetGlobalEmailSubscriptionStatusResponse(false, null)
    }
}
