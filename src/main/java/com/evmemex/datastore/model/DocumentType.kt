/*
 * Lists the four document kinds; Gson reads and writes each by its SerializedName, and each is
 * Emailable for template lookup.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

enum class DocumentType(val trackingName: String) : Emailable {
    @SerializedName(value = "invoice")
    INVOICE("invoice"),
    @SerializedName(value = "estimate")
    ESTIMATE("estimate"),
    @SerializedName(value = "purchase_order")
    PURCHASE_ORDER("purchase_order"),
    @SerializedName(value = "credit_memo")
    CREDIT_MEMO("credit_memo");
}
