/*
 * Gson-serialized body asking for a payment receipt for one transaction.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.network.RenderOptions

/**
 * The invoice's server id goes out under the document_id key.
 */
data class SendPaymentReceiptRequest(
    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("document_id")
    val invoiceServerId: String,

    @SerializedName("rendering_options")
    val renderingOptions: RenderOptions
)
