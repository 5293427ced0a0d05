/*
 * Returns the same suggested item for any set of ids, which are ignored.
 */
package com.evmemex.document.item

internal class ConstantSuggestedItemProvider(private val suggestedItem: AddItemAutoComplete.SuggestedItem) : (Set<String>) -> AddItemAutoComplete.SuggestedItem {
    override fun invoke(ids: Set<String>): AddItemAutoComplete.SuggestedItem = suggestedItem
}
