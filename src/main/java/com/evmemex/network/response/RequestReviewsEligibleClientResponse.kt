/*
 * Lists the clients eligible for review requests, read from the eligible_clients key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class RequestReviewsEligibleClientResponse(
    @SerializedName("eligible_clients") val clients: List<RequestReviewsEligibleClient>
)
