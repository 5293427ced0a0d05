/*
 * Predicate that is true when the search state's isValidSearch flag is false.
 */
package com.evmemex.document

import com.evmemex.uipattern.SearchState

internal object IsInvalidSearch : (SearchState) -> Boolean {
    override fun invoke(viewState: SearchState): Boolean = viewState.isValidSearch.not()
}
