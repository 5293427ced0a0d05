/*
 * Holds a single review that Gson reads from the "review" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class GetReviewDetailsResponse(
        @SerializedName("review")
        val review: GetReviewsResponse.ReviewResponse
)
