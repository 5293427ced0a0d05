/*
 * Discards a list of duplicate-rate flags, reducing each emission to Unit.
 */
package com.evmemex.document

import io.reactivex.functions.Function

internal object ConsumeDuplicateRateFlags : Function<List<Boolean>, Unit> {
    override fun apply(t: List<Boolean>) = Unit
}
