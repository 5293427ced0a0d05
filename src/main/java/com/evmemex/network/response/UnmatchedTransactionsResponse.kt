/*
 * Holds the unmatched transactions Gson reads from JSON; reading the list before it is set throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.UnmatchedTransaction

class UnmatchedTransactionsResponse {
    @SerializedName("unmatched_transactions")
    lateinit var unmatchedTransactions: List<UnmatchedTransaction>
}
