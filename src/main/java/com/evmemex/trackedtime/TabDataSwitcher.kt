package com.evmemex.trackedtime

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.uipattern.SearchState

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Builds the list view state for the current sorting and search. Persists the sorting when not
 * searching, then loads the tracked times and their list headers (by search ids when online,
 * by search query when offline) and emits a loading state until the first result arrives.
 * */
class TabDataSwitcher(private val presenter: TrackedTimeList.Presenter) :
    Function<Triple<TrackedTimeList.ViewState, SearchState, Boolean>, Observable<TrackedTimeList.ViewState>> {

    override fun apply(triple: Triple<TrackedTimeList.ViewState, SearchState, Boolean>): Observable<TrackedTimeList.ViewState> {
        val (viewState, searchState, isOnline) = triple

        // Sorting is saved only outside a search, so a sort picked while searching never
        // overwrites the stored tab preference. The save runs in the background and loading below
        // does not wait for it.
        if (!searchState.isValidSearch) { // persist sorting on non-searching state
            asyncSubscribe(presenter.preferenceDao.put(viewState.tab.sorting, viewState.sorting))
        }

        // The search state is copied in first so every emitted state carries it, including the
        // waiting state.
        val viewStateMappedSearch = viewState.copy(searchState = searchState)
        val result =
            if (isOnline) {
                // Fetch list data and header data with id range
                if (searchState.isValidSearch && searchState.isLoading) {
                    // Search is still loading, emit the state as is
                    Observable.just(viewStateMappedSearch)
                } else {
                    // The header map is reloaded for each data emission. switchMap drops a pending
                    // header load when newer data arrives, so data and headers always come from
                    // the same pass.
                    takeResults(
                        presenter.trackedTimeDao.allForUI(
                            viewStateMappedSearch.sorting,
                            listDateRange = searchState.ids,
                            pinned = viewStateMappedSearch.onlyShowBilled
                            // NOTE: Don't need to pass searchQuery here, it's only searched offline
                        ).async()
                    ).switchMap { data ->
                        takeResults(presenter.trackedTimeDao.getListHeaderMap(
                            viewStateMappedSearch.sorting,
                            listDateRange = searchState.ids,
                            pinned = viewStateMappedSearch.onlyShowBilled,
                            pendingClientNameHeader = presenter.pendingClientNameHeader
                            // NOTE: Don't need to pass searchQuery here, it's only searched offline
                        ).async()).map {listHeaderMap -> viewStateMappedSearch.copy(data = data, listHeaderMap = listHeaderMap) }
                    }
                }
            } else {
                // Offline, results are filtered by the query text and search ids are not used.
                takeResults(presenter.trackedTimeDao.allForUI(viewStateMappedSearch.sorting,
                    pinned = viewStateMappedSearch.onlyShowBilled,
                    query = searchState.searchQuery
                ).async()).switchMap { data ->
                    takeResults(presenter.trackedTimeDao.getListHeaderMap(
                        viewStateMappedSearch.sorting,
                        pinned = viewStateMappedSearch.onlyShowBilled,
                        query = searchState.searchQuery,
                        pendingClientNameHeader = presenter.pendingClientNameHeader).async()).map { listHeaderMap -> viewStateMappedSearch.copy(data = data, listHeaderMap = listHeaderMap) }
                }
            }

        // This state is shown before the first result, with the search marked as loading so the
        // view can show progress.
        val waitingState = viewStateMappedSearch.copy(searchState = viewStateMappedSearch.searchState.copy(isLoading = true))

        return result.switchWhileWaitingFirst(Observable.just(waitingState))
    }

}
