package com.evmemex.document

import com.evmemex.datastore.model.UnmatchedTransaction

/**
 * Counts unmatched transactions, giving zero for an empty list.
 */
internal object UnmatchedCount : (List<UnmatchedTransaction>) -> Int {
    override fun invoke(p1: List<UnmatchedTransaction>): Int {
        return p1.size
    }
}
