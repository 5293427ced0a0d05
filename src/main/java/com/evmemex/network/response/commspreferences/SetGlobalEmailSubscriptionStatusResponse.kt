/*
 * Holds a success flag and optional error message parsed from JSON.
 */
package com.evmemex.network.response.commspreferences

import com.google.gson.annotations.SerializedName

data class SetGlobalEmailSubscriptionStatusResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String? = null
) {
    companion object {
        /**
         * Builds a failure carrying the given error, which may be null.
         */
        fun errorResponse(error: String?) = SetGlobalEmailSubscriptionStatusResponse(false, error)
    }
}
