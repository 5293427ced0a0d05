/*
 * Passes view states whose statementResponse is non-null, the same test as
 * StatementResponsePresentPredicate.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

object StatementResponseAvailablePredicate : Predicate<StatementView.ViewState> {
    override
    fun test(state: StatementView.ViewState): Boolean {
        return state.statementResponse != null
    }
}
