/*
 * Gson model of one page of PayPal transactions, each optionally linked to a document and a
 * statement.
 */
package com.evmemex.payments.paypal.network.response

import com.google.gson.annotations.SerializedName

import java.util.Currency
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and a
 * missing "transactions" key yields an empty list.
 */
data class GetPayPalTransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<PayPalTransaction> = emptyList()
) {

    /**
     * Gson sets these fields reflectively without Kotlin's null checks, so a missing id, type,
     * date or currency arrives as null despite the types.
     */
    data class PayPalTransaction(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("created_at") val createdTime: Date,
        @SerializedName("amount") val amount: Long,
        @SerializedName("currency") val currency: Currency,
        @SerializedName("document") val document: TransactionDocument?,
        @SerializedName("statement") val statement: TransactionStatement?
    ) {

        data class TransactionDocument(
            @SerializedName("document_id") val docId: String? = null,
            @SerializedName("document_type") val docType: String? = null,
            @SerializedName("document_number") val docNumber: String? = null,
            @SerializedName("client_id") val clientId: String? = null,
            @SerializedName("client_name") val clientName: String? = null
        )

        data class TransactionStatement(
            @SerializedName("statement_view_id") val id: String? = null
        )

    }

}
