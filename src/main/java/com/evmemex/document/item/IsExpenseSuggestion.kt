/*
 * Returns true only for autocomplete suggestions whose Billable type is EXPENSE.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Billable

object IsExpenseSuggestion : (AddItemAutoComplete.SuggestedItem) -> Boolean {
    override fun invoke(suggestion: AddItemAutoComplete.SuggestedItem): Boolean =
        suggestion.type == Billable.Type.EXPENSE
}
