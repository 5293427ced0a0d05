package com.evmemex.items

import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeType
import com.evmemex.uipattern.SearchState
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

/**
 * Loads the result list for the selected tab. It runs once for each set of excluded time ids, and
 * the results are mapped into the view state.
 */
internal class SearchTabFetch(
    private val mapper: SearchStateMapper,
    private val viewState: BillableItemsList.ViewState,
    private val withKeys: Collection<String>?,
    private val filter: String?,
    private val searchState: SearchState,
    private val docClientRef: Reference?,
    private val doc: Document,
    private val ttSorting: Time.Sorting,
    private val newViewState: BillableItemsList.ViewState
) : Function<Set<String>, Observable<BillableItemsList.ViewState>> {
    /**
     * ttExcludedKeys is always empty for ITEMS and EXPENSES; only the TIME queries read it. Each
     * new emission starts a fresh query, and the switchMap below drops the old one.
     */
    override fun apply(ttExcludedKeys: Set<String>): Observable<BillableItemsList.ViewState> =
        when (viewState.tab) {
            BillableItemsList.Tabs.ITEMS -> {
                mapper.presenter.productDao.all(withKeys, viewState.showProductCode, query = filter)
                    .async()
                    .takeResults()
            }
            BillableItemsList.Tabs.EXPENSES -> {
                // Expenses are listed by date, newest first.
                mapper.presenter.expenseDao.all(
                    sort = Expense.Sorting(Expense.SortType.DATE, DaoSort.DESC, null, null),
                    withKeys = withKeys,
                    query = filter
                )
                    .async()
                    .takeResults()
            }
            BillableItemsList.Tabs.TIME -> {
                val timeEntryFeatureSet = viewState.timeEntryFeatureSet
                val hasTracking = timeEntryFeatureSet.hasWriteAccess(Feature.Name.TRACKED_TIME)
                val hasAppointments = timeEntryFeatureSet.hasWriteAccess(Feature.Name.APPOINTMENTS)
                // A null entryType means no type filter, so both tracked time and appointments are
                // shown. With neither write access this throws, because the tab should not be
                // reachable.
                val entryType = when {
                    hasTracking && hasAppointments -> null
                    hasTracking -> TimeType.TRACKED_TIME
                    hasAppointments -> TimeType.APPOINTMENT
                    else -> error("Time tab shown but user doesn't have permission!")
                }
                // A valid search, or a document with no client, gives one flat list. Otherwise
                // entries matching the document's client and entries for other clients are queried
                // separately.
                if (searchState.isValidSearch || docClientRef == null) {
                    mapper.presenter.timeDao.allForBillableUI(
                        documentLocalId = doc._id,
                        serverId = doc.serverId,
                        sort = ttSorting,
                        withKeys = withKeys,
                        excludingKeys = ttExcludedKeys,
                        isEstimate = false,
                        query = filter,
                        timeType = entryType
                    ).async().takeResults()
                } else {
                    // combineLatest emits nothing until both queries have emitted once. After that
                    // it emits again whenever either list changes.
                    Observables.combineLatest(
                        mapper.presenter.timeDao.allMatchClientReference(
                            documentLocalId = doc._id,
                            serverId = doc.serverId,
                            withMatchingClientReference = docClientRef,
                            sort = ttSorting,
                            withKeys = withKeys,
                            excludingKeys = ttExcludedKeys,
                            isEstimate = false,
                            query = filter,
                            timeType = entryType
                        ).async().takeResults(),
                        mapper.presenter.timeDao.allNonMatchClientReference(
                            documentLocalId = doc._id,
                            serverId = doc.serverId,
                            excludingClientReference = docClientRef,
                            sort = ttSorting,
                            withKeys = withKeys,
                            excludingKeys = ttExcludedKeys,
                            isEstimate = false,
                            query = filter,
                            timeType = entryType
                        ).async().takeResults(),
                        CombineLatestFunction()
                    )
                }
            }
        }.switchMap(SearchResultsMapper(this, ttExcludedKeys))
}
