/*
 * Copies the view state with neverFetched taken from the Optional, which becomes null when the
 * Optional is empty; all other fields keep their values.
 */
package com.evmemex.expenses

import com.evmemex.rx.Optional
import io.reactivex.functions.BiFunction

internal object ViewStateWithNeverFetched :
    BiFunction<ExpensesList.ViewState, Optional<Boolean>, ExpensesList.ViewState> {

    override fun apply(
        state: ExpensesList.ViewState,
        neverFetched: Optional<Boolean>
    ): ExpensesList.ViewState = state.copy(neverFetched = neverFetched.toNullable())
}
