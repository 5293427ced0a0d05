/*
 * Returns true only for suggested items of type EXPENSE, as a mapping to Boolean rather than a
 * Predicate.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Billable
import com.evmemex.document.item.AddItemAutoComplete
import io.reactivex.functions.Function

object IsExpenseItemFilter : Function<AddItemAutoComplete.SuggestedItem, Boolean> {
    override fun apply(suggestedItem: AddItemAutoComplete.SuggestedItem): Boolean = suggestedItem.type == Billable.Type.EXPENSE
}
