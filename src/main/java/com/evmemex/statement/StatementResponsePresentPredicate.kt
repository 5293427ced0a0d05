package com.evmemex.statement

import io.reactivex.functions.Predicate

object StatementResponsePresentPredicate : Predicate<StatementView.ViewState> {
    override
    /**
     * Same test as StatementResponseAvailablePredicate: passes only a non-null statementResponse.
     */
    fun test(it: StatementView.ViewState): Boolean {
        return it.statementResponse != null
    }
}
