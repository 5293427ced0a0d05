package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

/**
 * A client who can be asked for a review.
 */
data class RequestReviewsEligibleClient(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String
)
