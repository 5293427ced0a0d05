/*
 * Maps a list of unmatched transactions to its size; an empty list gives 0.
 */
package com.evmemex.document

import com.evmemex.datastore.model.UnmatchedTransaction

internal object UnmatchedCount : (List<UnmatchedTransaction>) -> Int {
    override fun invoke(transactions: List<UnmatchedTransaction>): Int {
        return transactions.size
    }
}
