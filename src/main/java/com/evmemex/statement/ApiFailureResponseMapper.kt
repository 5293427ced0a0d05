/*
 * Turns a stream error into an ApiFailureCauseChanged event carrying the same Throwable.
 */
package com.evmemex.statement

import io.reactivex.functions.Function

object ApiFailureResponseMapper : Function<Throwable, StatementView.Event> {
    override
    fun apply(error: Throwable): StatementView.Event.ApiFailureCauseChanged {
        return StatementView.Event.ApiFailureCauseChanged(error)
    }
}
