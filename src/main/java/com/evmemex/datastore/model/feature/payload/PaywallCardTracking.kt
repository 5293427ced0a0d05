/*
 * Carries a paywall card's identifier; it is Serializable so it can sit inside the Serializable
 * PaywallCardPayload.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaywallCardTracking(
    @SerializedName("paywall_card_identifier")
    val paywallCardIdentifier: String,
) : Serializable
