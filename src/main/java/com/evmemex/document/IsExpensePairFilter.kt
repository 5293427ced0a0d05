/*
 * Returns true when the pair's Billable.Type is EXPENSE; the String half is ignored.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Function

object IsExpensePairFilter : Function<Pair<String, Billable.Type>, Boolean> {
    override fun apply(pair: Pair<String, Billable.Type>): Boolean = pair.second == Billable.Type.EXPENSE
}
