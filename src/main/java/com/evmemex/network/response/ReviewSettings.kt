/*
 * Holds the payment review flag that Gson reads from payment_review_enabled.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class ReviewSettings (
        @SerializedName("payment_review_enabled") var paymentReviewEnabled: Boolean
)
