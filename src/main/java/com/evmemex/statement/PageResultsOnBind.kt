/*
 * Pairs the given statement params with false, the shape that FilterChangedMapper takes as input.
 */
package com.evmemex.statement

import io.reactivex.functions.Function
import kotlin.Pair

internal object PageResultsOnBind: Function<StatementParams, Pair<StatementParams, Boolean>> {
    override fun apply(params: StatementParams): Pair<StatementParams, Boolean> {
        return params to false
    }
}
