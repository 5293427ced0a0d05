/*
 * Pairs an invoice with its transaction request so both go out as one quick-sale body.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

data class SubmitPayPalHereQuickSaleTransactionRequest(
    @SerializedName("invoice")
    var invoice: Invoice,
    @SerializedName("transaction")
    var transaction: SubmitPayPalHereTransactionRequest
)
