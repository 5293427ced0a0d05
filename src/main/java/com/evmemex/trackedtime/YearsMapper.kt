/*
 * Extracts the list of years from a tracked-times filters response.
 */
package com.evmemex.trackedtime

import com.evmemex.network.response.TrackedTimesFiltersResponse

import io.reactivex.functions.Function

object YearsMapper : Function<TrackedTimesFiltersResponse, List<Int>> {
    override fun apply(response: TrackedTimesFiltersResponse): List<Int> {
        // The list is returned as is, with no sorting or deduplication.
        return response.years
    }

}
