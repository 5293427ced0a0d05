/*
 * Wraps a successful StatementsResponse in an ApiSuccessResponseChanged event, keeping the same
 * response object.
 */
package com.evmemex.statement

import com.evmemex.network.response.StatementsResponse

import io.reactivex.functions.Function

/**
 * Declares the concrete event type as its output, so callers need no cast.
 */
object ApiSuccessResponseMapper : Function<StatementsResponse, StatementView.Event.ApiSuccessResponseChanged> {
    override
    fun apply(response: StatementsResponse): StatementView.Event.ApiSuccessResponseChanged {
        return StatementView.Event.ApiSuccessResponseChanged(response)
    }
}
