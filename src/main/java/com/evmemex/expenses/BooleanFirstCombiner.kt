/*
 * Keeps the Boolean from each Boolean and SearchState pair and discards the search state.
 */
package com.evmemex.expenses

import com.evmemex.uipattern.SearchState
import io.reactivex.functions.BiFunction

internal object BooleanFirstCombiner : BiFunction<Boolean, SearchState, Boolean> {
    override fun apply(flag: Boolean, t2: SearchState): Boolean = flag
}
