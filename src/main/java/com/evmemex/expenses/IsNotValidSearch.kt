/*
 * A predicate that is true when the search state is not a valid search.
 */
package com.evmemex.expenses

import com.evmemex.uipattern.SearchState

internal object IsNotValidSearch : (SearchState) -> Boolean {
    override fun invoke(searchState: SearchState) = !searchState.isValidSearch
}
