/*
 * Bundles one preview transaction, an invoice and rendering options into a single Gson body under
 * "transaction_item", "document" and "rendering_options".
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice
import com.evmemex.network.RenderOptions

data class ReceiptPreviewRequest(
    @SerializedName("transaction_item") val transaction: PreviewTransaction,
    @SerializedName("document") val invoice: Invoice,
    @SerializedName("rendering_options") val renderingOptions: RenderOptions
)
