/*
 * Gson model of the mark-deposit-as-paid reply: created_transaction holds a private transaction id
 * and the readable document_id of the converted document.
 */
package com.evmemex.payments.offline.markaspaid.data

import com.google.gson.annotations.SerializedName

data class MarkDepositAsPaidResponse(
        @SerializedName("created_transaction")
        var transaction: DepositAsPaidTransaction
) {
    data class DepositAsPaidTransaction(
            @SerializedName("transaction_id")
            private var transactionID: String,
            @SerializedName("document_id")
            var convertedDocumentID: String
    )
}
