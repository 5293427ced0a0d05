/*
 * Gives true when the search state is not a valid search.
 */
package com.evmemex.trackedtime

import com.evmemex.uipattern.SearchState

internal object PresenterInvalidSearchPredicate : (SearchState) -> Boolean {
    override fun invoke(state: SearchState) = !state.isValidSearch
}
