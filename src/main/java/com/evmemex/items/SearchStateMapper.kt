/*
 * Builds the list view state for the current tab from the three tabs' search states, the online
 * flag and the document. It picks the active tab's search state and copies it into the view state.
 * An online search that is still loading is emitted at once. Otherwise it loads the time ids that
 * should be excluded, which are fetched only on the TIME tab. It then switches to SearchTabFetch
 * to query that tab's DAO and build the results. The presenter is shared with SearchTabFetch,
 * which reads its DAOs through this mapper.
 */
package com.evmemex.items

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Time
import com.evmemex.rx.Quad
import com.evmemex.uipattern.SearchState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SearchStateMapper(val presenter: BillableItemsList.Presenter) :
    Function<Quad<BillableItemsList.ViewState, Triple<SearchState, SearchState, SearchState>, Boolean, Document>, Observable<BillableItemsList.ViewState>> {
    override fun apply(t: Quad<BillableItemsList.ViewState, Triple<SearchState, SearchState, SearchState>, Boolean, Document>): Observable<BillableItemsList.ViewState> =
        t.run {
            val (viewState, searchStates, isOnline, document) = this
            val (itemsSearchState, expensesSearchState, timeSearchState) = searchStates
            // Each tab keeps its own search state, so switching tabs restores that tab's query
            // rather than the last one typed.
            val selectedSearchState = when (viewState.tab) {
                BillableItemsList.Tabs.ITEMS -> itemsSearchState
                BillableItemsList.Tabs.EXPENSES -> expensesSearchState
                BillableItemsList.Tabs.TIME -> timeSearchState
            }
            val newViewState = viewState.copy(
                searchState = selectedSearchState
            )
            // An online search that is still loading has no ids yet to filter by. Emitting the
            // updated state alone avoids a query that would run with stale or missing ids.
            if (isOnline && selectedSearchState.isValidSearch && selectedSearchState.isLoading) {
                Observable.just(newViewState)
            } else {
                // Online searches filter by the returned ids, offline searches by the query text
                val (withKeys, filter) = if (isOnline) {
                    // For example, online gives withKeys = the returned ids and filter = null, and
                    // offline gives withKeys = null and filter = the query text.
                    selectedSearchState.ids to null
                } else {
                    null to selectedSearchState.searchQuery
                }
                val ttSorting = Time.Sorting()
                val docClientRef: Reference? = document.content.billing.reference

                // Only time entries are checked against the invoice's unbillable time ids. Other
                // tabs get an empty set, so the switchMap below still receives exactly one value
                // to start the fetch.
                val ttExcludedKeys = if (viewState.tab == BillableItemsList.Tabs.TIME) {
                    presenter.documentDao.getUnbillableTimeIds(documentId = presenter.invoiceId)
                        .async()
                        .takeResults()
                } else {
                    Observable.just(setOf<String>())
                }
                // switchMap drops the previous tab fetch whenever a new exclusion set arrives, so
                // only results for the latest set reach the view.
                ttExcludedKeys.switchMap(
                    SearchTabFetch(
                        this@SearchStateMapper, viewState, withKeys, filter,
                        selectedSearchState, docClientRef, document, ttSorting, newViewState
                    )
                )
            }
        }
}
