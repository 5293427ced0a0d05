/*
 * Parses the client_financing_offers object into a nested Content that holds the personal and
 * business finance URLs.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class ClientFinanceOffersResponse(
    @SerializedName("client_financing_offers") val content: Content
) {
    data class Content(
        @SerializedName("personal_finance_url") val personalUrl: String,
        @SerializedName("business_finance_url") val businessUrl: String
    )
}
