/*
 * Passes a view state only once its statement response has been set.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

internal object RenderableStateReady : Predicate<StatementView.ViewState> {
    override fun test(state: StatementView.ViewState): Boolean {
        return state.statementResponse != null
    }
}
