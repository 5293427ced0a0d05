/*
 * Lets through only view states whose error field is non-null.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

object ErrorPresentPredicate : Predicate<StatementView.ViewState> {
    override
    fun test(viewState: StatementView.ViewState): Boolean {
        return viewState.error != null
    }
}
