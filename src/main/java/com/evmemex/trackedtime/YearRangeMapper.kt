/*
 * Expands a year range into a descending list of years.
 */
package com.evmemex.trackedtime

import io.reactivex.functions.Function

import kotlin.Pair

object YearRangeMapper : Function<Pair<Int, Int>, List<Int>> {
    override fun apply(range: Pair<Int, Int>): List<Int> {
        // For example, (1, 3) gives [3, 2, 1]; if first exceeds second the list is empty.
        return (range.second downTo range.first).toList()
    }
}
