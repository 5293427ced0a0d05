/*
 * Carries the review URL returned by the server. The code allows it to be null.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class RequestReviewsResponse(@SerializedName("review_url") val url: String?)
