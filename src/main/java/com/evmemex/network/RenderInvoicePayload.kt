/*
 * Gson-mapped pair that puts render options under "options" and an invoice under "document".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

data class RenderInvoicePayload(
    @SerializedName("options")
    val renderOptions: RenderOptions,
    @SerializedName("document")
    val document: Invoice
)
