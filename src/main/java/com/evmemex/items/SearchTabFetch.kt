/*
 * Loads the rows for the active tab once the excluded time ids are known. It then hands them to
 * SearchResults together with those ids. Products and expenses come from single DAO queries. Time
 * entries also depend on the user's write permissions and on whether the document has a client
 * reference.
 */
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

internal class SearchTabFetch(
    internal val mapper: SearchStateMapper,
    internal val viewState: BillableItemsList.ViewState,
    internal val withKeys: Collection<String>?,
    internal val filter: String?,
    private val searchState: SearchState,
    internal val docClientRef: Reference?,
    internal val doc: Document,
    internal val ttSorting: Time.Sorting,
    internal val newViewState: BillableItemsList.ViewState
) : Function<Set<String>, Observable<BillableItemsList.ViewState>> {
    /**
     * The tab branch yields an observable of rows, and switchMap into SearchResults turns each
     * emission into a view state. A newer emission cancels processing of the older one.
     */
    override fun apply(ttExcludedKeys: Set<String>): Observable<BillableItemsList.ViewState> =
        when (viewState.tab) {
            BillableItemsList.Tabs.ITEMS -> {
                // Restricted by the online ids or the offline text filter, and told whether
                // product codes are shown.
                mapper.presenter.productDao.all(withKeys, viewState.showProductCode, filter = filter)
                    .async()
                    .takeResults()
            }
            BillableItemsList.Tabs.EXPENSES -> {
                // Expenses are listed newest first.
                mapper.presenter.expenseDao.all(
                    sorting = Expense.Sorting(Expense.SortType.DATE, DaoSort.DESC, null, null),
                    withKeys = withKeys,
                    filter = filter
                )
                    .async()
                    .takeResults()
            }
            BillableItemsList.Tabs.TIME -> {
                val timeEntryFeatureSet = viewState.timeEntryFeatureSet
                val hasTracking = timeEntryFeatureSet.hasWriteAccess(Feature.Name.TRACKED_TIME)
                val hasAppointments = timeEntryFeatureSet.hasWriteAccess(Feature.Name.APPOINTMENTS)
                // With both permissions, specificType is null, so no single type is requested.
                // With one permission, only that type is requested. With neither, error() throws
                // an IllegalStateException, which RxJava sends downstream as an error.
                val entryType = when {
                    hasTracking && hasAppointments -> null
                    hasTracking -> TimeType.TRACKED_TIME
                    hasAppointments -> TimeType.APPOINTMENT
                    else -> error("Time tab shown but user doesn't have permission!")
                }
                // A valid search, or a document with no client reference, uses one flat query. For
                // example, a document with a client reference and no search splits entries into
                // those that match that reference and those that do not.
                if (searchState.isValidSearch || docClientRef == null) {
                    mapper.presenter.timeDao.allForBillableUI(
                        docId = doc._id,
                        docServerId = doc.serverId,
                        sorting = ttSorting,
                        withKeys = withKeys,
                        excludedKeys = ttExcludedKeys,
                        onlyBilled = false,
                        filter = filter,
                        specificType = entryType
                    ).async().takeResults()
                } else {
                    // Both queries share the same filters and exclusions. They differ only in
                    // matching or not matching the client reference, and combineLatest emits once
                    // both have produced a list.
                    Observable.combineLatest(
                        mapper.presenter.timeDao.allMatchClientReference(
                            docId = doc._id,
                            docServerId = doc.serverId,
                            clientReference = docClientRef,
                            sorting = ttSorting,
                            withKeys = withKeys,
                            excludedKeys = ttExcludedKeys,
                            onlyBilled = false,
                            filter = filter,
                            specificType = entryType
                        ).async().takeResults(),
                        mapper.presenter.timeDao.allNonMatchClientReference(
                            docId = doc._id,
                            docServerId = doc.serverId,
                            clientReference = docClientRef,
                            sorting = ttSorting,
                            withKeys = withKeys,
                            excludedKeys = ttExcludedKeys,
                            onlyBilled = false,
                            filter = filter,
                            specificType = entryType
                        ).async().takeResults(),
                        BillableListsCombiner<List<Time>, List<Time>, List<Time>>()
                    )
                }
            }
        }.switchMap(SearchResults(this, ttExcludedKeys))
}
