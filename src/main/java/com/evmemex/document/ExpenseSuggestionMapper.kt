/*
 * Turns each Expense into an autocomplete SuggestedItem, keeping order and passing the same flag
 * pair to every item, a pair shaped like ProductCodeSettingsMapper's output; an empty list gives
 * an empty list.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Expense
import com.evmemex.document.item.AddItemAutoComplete
import io.reactivex.functions.Function

class ExpenseSuggestionMapper(val showProductCodeAndproductNameEnabled : Pair<Boolean, Boolean>): Function<List<Expense>, List<AddItemAutoComplete.SuggestedItem>> {
    override fun apply(expense: List<Expense>): List<AddItemAutoComplete.SuggestedItem> = expense.map {
        AddItemAutoComplete.Helper.item(it, showProductCodeAndproductNameEnabled)
    }
}
