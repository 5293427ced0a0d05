/*
 * Converts each expense, in order, to an autocomplete suggestion and passes the same pair of
 * display flags to every conversion.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Expense

class ExpensesToSuggestions(val showProductCodeProductNameEnabled: Pair<Boolean, Boolean>) :
    (List<Expense>) -> List<AddItemAutoComplete.SuggestedItem> {
    override fun invoke(expenses: List<Expense>): List<AddItemAutoComplete.SuggestedItem> =
        expenses.map { AddItemAutoComplete.Helper.item(it, showProductCodeProductNameEnabled) }
}
