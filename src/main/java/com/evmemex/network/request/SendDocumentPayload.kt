/*
 * Combines delivery options, the document to send and rendering options into one Gson body;
 * DeliveryOptions comes from this same package.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.network.RenderOptions

data class SendDocumentPayload(
    @SerializedName("delivery_options") val deliveryOptions: DeliveryOptions,
    @SerializedName("document") val document: Document,
    @SerializedName("rendering_options") val renderingOptions: RenderOptions
)
