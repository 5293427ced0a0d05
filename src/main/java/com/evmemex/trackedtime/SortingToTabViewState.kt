/*
 * Builds a fresh view state from the fixed tab given at construction and each incoming sorting.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time

import io.reactivex.functions.Function

class SortingToTabViewState(private val tab: TrackedTimeList.Tab) : Function<Time.Sorting, TrackedTimeList.ViewState> {
    override fun apply(sorting: Time.Sorting): TrackedTimeList.ViewState {
        return TrackedTimeList.ViewState(tab, sorting)
    }
}
