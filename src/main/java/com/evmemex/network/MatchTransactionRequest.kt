/*
 * Gson request body that ties a transaction amount to one document revision.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class MatchTransactionRequest(
    @Transient val documentLocalId: String,
    @SerializedName(value = "document_id")
    val documentId: String,
    @SerializedName(value = "revision_id")
    val revisionId: String,
    /** Amount of this transaction to apply to this document */
    @SerializedName(value = "amount_to_match")
    val amountToMatch: Long,
    @SerializedName(value = "unmatched_amount")
    val unmatchedAmount: Long
)
