/*
 * Predicate that returns the search state's isValidSearch flag unchanged, the opposite of
 * IsInvalidSearch.
 */
package com.evmemex.document

import com.evmemex.uipattern.SearchState

internal object IsValidSearch : (SearchState) -> Boolean {
    override fun invoke(viewState: SearchState): Boolean = viewState.isValidSearch
}
