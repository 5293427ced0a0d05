package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

/**
 * @param showInvoiceCards whether invoice cards are shown; defaults to `true`.
 */
data class InsightHubPayload(
    @SerializedName("invoice_cards")
    val showInvoiceCards: Boolean = true,
)
