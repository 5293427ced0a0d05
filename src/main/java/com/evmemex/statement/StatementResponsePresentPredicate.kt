/*
 * Passes only view states that already hold a non-null statementResponse.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

object StatementResponsePresentPredicate : Predicate<StatementView.ViewState> {
    override
    fun test(state: StatementView.ViewState): Boolean {
        return state.statementResponse != null
    }
}
