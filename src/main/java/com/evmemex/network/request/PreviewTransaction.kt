/*
 * Gson-mapped transaction details for a receipt preview; only the transaction id may be null, and
 * the datetime is sent under the "datetime" key.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PreviewTransaction(
    @SerializedName("transaction_id") val transactionId: String?,
    @SerializedName("amount") val amount: Long,
    @SerializedName("method_detail") val methodDetail: String,
    @SerializedName("description") val description: String,
    @SerializedName("datetime") val date: Date
)
