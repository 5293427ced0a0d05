/*
 * Models an offer payload: a nullable offer with optional text fields and a list of call-to-action
 * entries, from which the primary and secondary actions are picked by their type string.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class OfferResponse(@SerializedName("offer") val offer: Offer?) {
    data class Offer(@SerializedName("id") val id: String? = null,
                     @SerializedName("image") val image: String? = null,
                     @SerializedName("header") val header: String? = null,
                     @SerializedName("body") val body: String? = null,
                     @SerializedName("ctas") val cta: List<Cta>) {

        /**
         * Recomputed on each read, it returns the first entry typed exactly "primary", or null;
         * later matches are ignored.
         */
        val primary: Cta?
            get() = cta.firstOrNull { it.type == "primary" }
        val secondary: Cta?
            get() = cta.firstOrNull { it.type == "secondary" }

        data class Cta(
            @SerializedName("id") val id: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("uri") val uri: String? = null)
    }
}
