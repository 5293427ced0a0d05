/*
 * Produces a copy of the state given at construction with only its sorting replaced by each
 * incoming value.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time

import io.reactivex.functions.Function

class SortingToStateCopy(private val state: TrackedTimeList.ViewState) : Function<Time.Sorting, TrackedTimeList.ViewState> {
    override fun apply(sorting: Time.Sorting): TrackedTimeList.ViewState {
        return state.copy(sorting = sorting)
    }
}
