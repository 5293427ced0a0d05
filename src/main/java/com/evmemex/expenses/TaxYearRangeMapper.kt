/*
 * Expands a pair of minimum and maximum years into a descending, inclusive list.
 */
package com.evmemex.expenses

import io.reactivex.functions.Function
import kotlin.Pair

internal object TaxYearRangeMapper : Function<Pair<Int, Int>, List<Int>> {
    override fun apply(range: Pair<Int, Int>): List<Int> {
        val (min, max) = range
        // For example, (3, 5) gives [5, 4, 3], and a minimum above the maximum gives an empty
        // list.
        return (max downTo min).toList()
    }
}
