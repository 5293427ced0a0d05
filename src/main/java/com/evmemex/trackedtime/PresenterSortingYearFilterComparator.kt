/*
 * Reports two view states as equal when their sorting year filters are equal, ignoring every other
 * field.
 */
package com.evmemex.trackedtime

internal object PresenterSortingYearFilterComparator : (TrackedTimeList.ViewState, TrackedTimeList.ViewState) -> Boolean {
    override fun invoke(old: TrackedTimeList.ViewState, state: TrackedTimeList.ViewState) = old.sorting.yearFilter == state.sorting.yearFilter
}
