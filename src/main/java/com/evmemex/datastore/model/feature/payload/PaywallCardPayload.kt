/*
 * Describes a paywall card parsed by Gson. Title, body and image URL are optional, dismissible
 * defaults to true, and the required tracking data is Serializable like this class.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaywallCardPayload(
    @SerializedName("title")
    val title: CharSequence? = null,
    @SerializedName("body")
    val body: CharSequence? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("dismissible")
    val dismissible: Boolean = true,
    @SerializedName("tracking")
    val tracking: PaywallCardTracking,
) : Serializable
