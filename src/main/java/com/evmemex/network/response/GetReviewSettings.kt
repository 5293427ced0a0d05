/*
 * Holds the review settings object that Gson reads from the "review_settings" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class GetReviewSettings(
        @SerializedName("review_settings")
        val reviewSettings: ReviewSettings
)
