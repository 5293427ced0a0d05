/*
 * Holds the paywall_type JSON value as a plain string, not an enum.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class PaywallPayload(
    @SerializedName("paywall_type")
    val paywallType: String,
)
