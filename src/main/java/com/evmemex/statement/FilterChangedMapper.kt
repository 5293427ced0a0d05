/*
 * Unpacks a pair of statement params and a flag into a FilterChanged event, keeping the pair's
 * order as the event's arguments.
 */
package com.evmemex.statement

import io.reactivex.functions.Function
import kotlin.Pair

internal object FilterChangedMapper : Function<Pair<StatementParams, Boolean>, StatementView.Event.FilterChanged> {
    override fun apply(pair: Pair<StatementParams, Boolean>): StatementView.Event.FilterChanged {
        val (filter, booleanValue) = pair
        return StatementView.Event.FilterChanged(filter, booleanValue)
    }
}
