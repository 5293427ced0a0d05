/*
 * Gson response carrying an optional URL, left null when the server omits it.
 */
package com.evmemex.payments.stripe.network.response

import com.google.gson.annotations.SerializedName

data class StripeOnboardingResponse(
    @SerializedName("url")
    val url: String? = null
) {
    companion object
}
