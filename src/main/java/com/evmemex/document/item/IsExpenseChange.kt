/*
 * True only when the pair's Billable type is EXPENSE; the string is ignored.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Billable

object IsExpenseChange : (Pair<String, Billable.Type>) -> Boolean {
    override fun invoke(args: Pair<String, Billable.Type>): Boolean =
        args.second == Billable.Type.EXPENSE
}
