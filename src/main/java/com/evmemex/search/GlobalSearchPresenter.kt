/*
 * Drives a global search screen by merging several reactive streams into one
 * SearchViewModel.ViewState and rendering it. The view state is held in cachedState, and the
 * streams read and overwrite it as they run. Settings and feature access load first and set
 * display flags. Query changes then either reload recent documents (empty query) or call the
 * subclass's searchMethod. Each SearchResponse goes through generateEntries, which builds ordered
 * sections of headers, items and footers. Subclasses supply the search call, the collapsed section
 * size, whether "see all" is offered and, optionally, a section order and a per-section filter.
 */
package com.evmemex.search

import android.os.Bundle
import com.birbit.android.jobqueue.JobManager
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.job.GetRecentDocumentsJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.navigation.listScreenController
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.response.SearchResponse
import com.evmemex.network.response.SearchResult
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.toPair
import com.evmemex.search.SearchViewModel.Entry
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class GlobalSearchPresenter(
        private val tracking: TrackingPresenter<*>,
        initialSearchQuery: String? = null
) {

    /**
     * Sets the order in which sections appear in generateEntries; a type left out of this list is
     * never shown.
     */
    open val contentOrdering: List<Entry.Content.Type> = Entry.Content.Type.values().toList()

    protected val jobManager: JobManager by di.providerDelegate()
    protected val apiManager: ApiManager by di.providerDelegate()
    protected val rxNetwork: RxNetwork by di.providerDelegate()
    protected val recurringInvoiceDao: RecurringInvoiceDao by di.providerDelegate()
    protected val featureDao: FeatureDao by di.providerDelegate()
    protected val settingsDao: SettingsDao by di.providerDelegate()
    protected val preferenceDao: PreferenceDao by di.providerDelegate()

    /**
     * Shares the document DAOs with the list presenter that bindSearch later attaches to the view
     * model's view holders.
     */
    private val documentListPresenter = BaseDocumentListPresenter(featureDao, recurringInvoiceDao)

    /**
     * Single mutable source of truth for every stream in bindSearch; a null initial query becomes
     * an empty query, which leads to the recent-documents path.
     */
    private var cachedState: SearchViewModel.ViewState =
        SearchViewModel.ViewState(query = initialSearchQuery ?: "")

    /**
     * Given the current query, returns the server response that generateEntries turns into
     * sections.
     */
    abstract val searchMethod: (String) -> Single<SearchResponse>

    /**
     * Item count shown per section until that section is expanded; a section with more results
     * than this gets a MORE footer.
     */
    abstract val collapsedSize: Int
    abstract val allowSeeAll: Boolean

    /**
     * Pairs each selected item with the state current at the moment of selection, so callers can
     * restore the same query and expanded sections.
     */
    fun <VM : SearchViewModel> itemSelected(viewModel: VM): Observable<Pair<Entry.Content, SearchViewModel.ViewState>> =
            viewModel.itemSelected.map { it to cachedState }

    fun <VM : SearchViewModel> bindSearch(viewModel: VM): CompositeDisposable {
        val disposable = CompositeDisposable()

        // Runs once at bind time and only while initialising, copying any stored query into the
        // search field.
        disposable += Observable.just(cachedState)
                .filter { it.isInitialising }
                .subscribe { viewModel.updateSearchFieldText(cachedState.query) }

        // Waits until both settings and time-entry features have emitted before anything renders,
        // so product and section flags are set before entries are built.
        val initializeSettings = Observable.combineLatest(
                settingsDao.getSettings().async().takeResults(),
                featureDao.getByFeatureSet<FeatureSet.TIME_ENTRIES>(FeatureSet.TIME_ENTRIES).async().takeResults(),
                toPair())
                .doOnNext { (settings, features) ->
                    updateState(cachedState.copy(
                            showProductCode = settings.content.documentPresetSettings.showProductCode,
                            separatePartsLabor = settings.content.documentPresetSettings.separatePartsAndLabor,
                            showTrackedTime = features.hasReadAccess(Feature.Name.TRACKED_TIME),
                            showAppointments = features.hasReadAccess(Feature.Name.APPOINTMENTS)
                    ))
                }

        // Captured once when bindSearch is called; the check is repeated inside switchMap because
        // the query may have changed by the time settings arrive.
        val showStoredRecents = cachedState.isInitialising && cachedState.query.isEmpty()
        val initializeViewState = initializeSettings
                .switchMap {
                    if (showStoredRecents && cachedState.query.isEmpty()) {
                        preferenceDao.getFirst(I2GPreference.RECENT_DOCUMENTS)
                                .async()
                                .takeResults()
                                .onErrorReturn { SearchResponse() }
                                .mapToNewPageData()
                    } else {
                        Observable.just(cachedState)
                    }
                }
                .share()

        // Inverts "connected" into an offline flag and only emits when it differs from the current
        // state, which avoids redundant renders.
        val onConnectedChanged = rxNetwork.connectedChanges()
                .map { !it }
                .filter { it != cachedState.isOffline }
                .map { updateState(cachedState.copy(isOffline = it)) }
                .share()

        // Deferred so the initialising check runs at subscription time, which includes
        // resubscription after retry, rather than at build time.
        val startingQuery = Observable.defer {
            if (cachedState.isInitialising) Observable.just(cachedState.query)
            else Observable.empty()
        }

        // Passes the starting query even when it equals the current one while initialising;
        // otherwise it drops repeats. Each new query collapses all sections.
        val onQueryChanged = Observable.merge(startingQuery, viewModel.search)
                .filter { cachedState.isInitialising || it != cachedState.query }
                .doOnNext { updateState(cachedState.copy(query = it, expandedSection = emptySet(), isInitialising = false)) }
                .filterConnected(rxNetwork)
                .switchMap { query ->
                    if (cachedState.query.isEmpty()) {
                        // startWith(Unit) renders the stored recents at once, and the job's
                        // completion, or its error mapped to Unit, triggers a second read of the
                        // refreshed list.
                        jobManager.addRxJobInBackground(GetRecentDocumentsJob())
                                .onCompleteEmitUnit()
                                .onErrorReturnItem(Unit)
                                .startWith(Unit)
                                .switchMap {
                                    preferenceDao.getFirst(I2GPreference.RECENT_DOCUMENTS)
                                            .async()
                                            .takeResults()
                                            .onErrorReturn { SearchResponse() }
                                }
                                .mapToNewPageData()
                    } else {
                        // Runs the search off the main thread and delivers the result on it; every
                        // response is tracked with its result count.
                        searchMethod.invoke(cachedState.query)
                                .toObservable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext {
                                    tracking.trackAction(TrackingAction.Searched(
                                            cachedState.query,
                                            true,
                                            it.numOfSearchResults()))
                                }
                                .mapToNewPageData()
                                .onErrorResumeNext { error: Throwable ->
                                    Timber.e(error, "Error in fetching global search data")
                                    // Resumes with an error state instead of ending the stream, so
                                    // later queries still reach switchMap.
                                    Observable.just(updateState(cachedState.copy(isLoading = false, isError = true)))
                                }
                                .switchWhileWaitingFirst(Observable.just(updateState(cachedState.copy(isLoading = true, isError = false))))
                    }
                }

        // Hides the keyboard before navigating back, and logs the cancel tap first.
        disposable += viewModel.backButton
                .doOnNext { tracking.trackAction(TrackingAction.ButtonTapped(Button.CANCEL)) }
                .doOnNext { viewModel.hideKeyboard() }
                .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

        // Adds the tapped section to the expanded set, then rebuilds entries from the last
        // response without a new request; this requires that a response has already been received.
        val onSeeMorePressed = viewModel.viewMore.switchMap {
            tracking.trackAction(TrackingAction.ButtonTapped(Button.SEE_MORE))
            updateState(cachedState.copy(expandedSection = cachedState.expandedSection.toMutableSet().apply { add(it) }))
            Observable.just(cachedState.cachedResponse!!)
        }.mapToNewPageData()

        // Opens the full list screen for the section's entity type, carrying the current query.
        disposable += viewModel.seeAll.doOnNext { tracking.trackAction(TrackingAction.ButtonTapped(Button.SEE_ALL)) }.subscribe {
            val controller = it.entityClass.listScreenController(cachedState.query)
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller))
        }

        disposable += viewModel.clearButton.subscribe { tracking.trackAction(TrackingAction.ButtonTapped(Button.CLEAR_SEARCH)) }

        // Every emitted state becomes cachedState before rendering; retry resubscribes to all four
        // sources after an error.
        disposable += Observable.merge(initializeViewState, onQueryChanged, onSeeMorePressed, onConnectedChanged)
                .doOnNext { cachedState = it }
                .retry()
                .bind(viewModel.render)

        disposable += documentListPresenter.bindViewHolders(viewModel)
        return disposable
    }

    /**
     * Stores the new state and returns it, so it can be used inline in a stream.
     */
    private fun updateState(newState: SearchViewModel.ViewState): SearchViewModel.ViewState {
        cachedState = newState
        return newState
    }

    /**
     * Reads cachedState when each response arrives, so flags and expanded sections set since the
     * request are applied.
     */
    private fun Observable<SearchResponse>.mapToNewPageData(): Observable<SearchViewModel.ViewState> = this
            .map { generateEntries(it, cachedState) }

    /**
     * Builds the flat list in contentOrdering order. Tracked time and appointments appear only
     * when feature access allows them, and other types are ignored.
     */
    private fun generateEntries(
            response: SearchResponse,
            state: SearchViewModel.ViewState): SearchViewModel.ViewState {
        val newEntries = mutableListOf<Entry>()
        for (type in contentOrdering) {
            when (type) {
                Entry.Content.Type.INVOICE -> newEntries.addAll(constructEntries(response.invoices, Entry.Content.Type.INVOICE, state))
                Entry.Content.Type.ESTIMATE -> newEntries.addAll(constructEntries(response.estimates, Entry.Content.Type.ESTIMATE, state))
                Entry.Content.Type.PURCHASE_ORDER -> newEntries.addAll(constructEntries(response.purchaseOrders, Entry.Content.Type.PURCHASE_ORDER, state))
                Entry.Content.Type.CREDIT_MEMO -> newEntries.addAll(constructEntries(response.creditMemos, Entry.Content.Type.CREDIT_MEMO, state))
                Entry.Content.Type.CLIENT -> newEntries.addAll(constructEntries(response.clients, Entry.Content.Type.CLIENT, state))
                Entry.Content.Type.PRODUCT -> newEntries.addAll(constructEntries(response.products, Entry.Content.Type.PRODUCT, state))
                Entry.Content.Type.EXPENSE -> newEntries.addAll(constructEntries(response.expenses, Entry.Content.Type.EXPENSE, state))
                Entry.Content.Type.TRACKED_TIME -> {
                    if (state.showTrackedTime)
                        newEntries.addAll(constructEntries(response.trackedTimes, Entry.Content.Type.TRACKED_TIME, state))
                }
                Entry.Content.Type.APPOINTMENT -> {
                    if (state.showAppointments) {
                        newEntries.addAll(constructEntries(response.appointments, Entry.Content.Type.APPOINTMENT, state))
                    }
                }
                else -> {}
            }
        }
        // Keeps the raw response so that "see more" can rebuild the list without another request.
        return state.copy(isLoading = false, isError = false, dataSet = newEntries, cachedResponse = response)
    }

    /**
     * Example: with collapsedSize 3 and 5 results in an unexpanded section, the output is a
     * header, 3 items and a MORE footer. Once expanded, it is all 5 items, plus SEE_ALL if the
     * server has more and allowSeeAll is set. An empty result gives no entries.
     */
    private fun constructEntries(searchResult: SearchResult<*>, type: Entry.Content.Type, state: SearchViewModel.ViewState): List<Entry> {
        val results = mutableListOf<Entry>()
        if (!searchResult.isEmpty()) {

            // Uses the "recent" header text when recent documents are being shown instead of
            // search results.
            results.add(Entry.Header(StringInfo(if (state.isRecentDocumentShowing) type.headerRecentRes else type.headerRes)))
            results.addAll(searchResult.results.takeAndMapItems(type, state))

            when {
                state.expandedSection.contains(type) -> {
                    if (searchResult.serverHasMoreResults && allowSeeAll) results.add(Entry.Footer(Entry.Footer.Type.SEE_ALL, type))
                }
                searchResult.results.size > collapsedSize ->
                    results.add(Entry.Footer(Entry.Footer.Type.MORE, type))
            }
        }
        return filterContent(type, results)
    }

    private fun List<Entity>.takeAndMapItems(type: Entry.Content.Type, state: SearchViewModel.ViewState): List<Entry> {
        val expanded = state.expandedSection.contains(type)
        // take(size) keeps every item; otherwise at most collapsedSize items are kept.
        val takenItems = if (expanded) take(size) else take(collapsedSize)
        return takenItems.map {
            Entry.Content(type = type, entity = it,
                    extras = if (type == Entry.Content.Type.PRODUCT) {
                        Bundle().apply {
                            putBoolean("showProductCode", state.showProductCode)
                            putBoolean("separatePartsLabor", state.separatePartsLabor)
                        }
                    } else null
            )
        }
    }

    // Hook for subclasses to filter the entries of a section
    open fun filterContent(type: Entry.Content.Type, content: MutableList<Entry>): List<Entry> {
        // Default keeps the section unchanged; overrides receive the full section, header and
        // footer included.
        return content
    }

    companion object
}
