/*
 * Pairs the given params with false, the same shape that PageResultsOnBind produces for
 * FilterChangedMapper.
 */
package com.evmemex.statement

import io.reactivex.functions.Function
import kotlin.Pair

internal object UnpaidFilterParams : Function<StatementParams, Pair<StatementParams, Boolean>> {
    override fun apply(params: StatementParams): Pair<StatementParams, Boolean> {
        return params to false
    }
}
