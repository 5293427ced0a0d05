/*
 * Builds the reactive pipeline behind a client list screen. It combines local client data, the
 * saved sort preference, the CRM feature flag, search state, connectivity and pagination info into
 * ViewState values that are pushed to the view model's render sink. A subclass calls
 * bindRenderAndFilter once per binding and disposes the returned CompositeDisposable. If
 * restoreState is used, it must be called before that bind so the restored query seeds the search.
 * Sorting flows from view model clicks through processSorting, which keeps the current choice in a
 * BehaviorSubject, while remote searches go through searchPresenter, whose page loader calls the
 * search service.
 */
package com.evmemex.client

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.datastore.toggle
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.di.LazyInjector
import com.evmemex.network.RxNetwork
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import com.evmemex.network.services.NappyService
import com.evmemex.pagination.neverFetchedStreamForUI
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Optional
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.bindNextPageCalls
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * When amountAndSortingEnabled is false, the sort is never read from or written to preferences and
 * the multi-currency banner is never wired, so the list starts from a default Client.Sorting.
 */
abstract class ClientListPresenter(
    private val amountAndSortingEnabled: Boolean
) {

    private val clientDao: ClientDao by LazyInjector.instance()
    private val featureDao: FeatureDao by DI.providerDelegate()

    private val apiService: NappyService by LazyInjector.instance()
    private val rxNetwork: RxNetwork by LazyInjector.instance()

    private val paginationInfoDao: PaginationInfoDao by LazyInjector.instance()

    private val preferenceDao: PreferenceDao by LazyInjector.instance()

    /**
     * Empty by default, so startWith adds nothing unless restoreState ran; bindRenderAndFilter
     * resets it to empty after reading it.
     */
    private var initialSearchQuery: Observable<Optional<String>> = Observable.empty()

    /**
     * Wraps the query, null included, with toOptional into a single-item stream that is emitted
     * ahead of the filter input on the next bind.
     */
    fun restoreState(searchQuery: String?) {
        initialSearchQuery = Observable.just(searchQuery.toOptional())
    }

    /**
     * When modifiedFilterStream is given, it replaces viewModel.filterClient as the query source;
     * when trackingPresenter is null, nothing is tracked.
     */
    protected fun bindRenderAndFilter(
        viewModel: ClientListViewModel,
        modifiedFilterStream: Observable<Optional<String>>? = null,
        trackingPresenter: TrackingPresenter<in TrackingObject.InputList>? = null
    ): CompositeDisposable {
        trackingPresenter?.provideTrackable(TrackingObject.InputList(InputType.CLIENT))

        val subs = CompositeDisposable()

        // Only whether the whole table is empty matters here, and distinctUntilChanged keeps other
        // table changes from rebuilding the state. For example, adding a second client emits
        // nothing new.
        val dataObservable = clientDao.all()
            .async()
            .takeResults()
            .map { clients -> clients.isEmpty() }
            .distinctUntilChanged()
            .switchMap { originalEmpty ->
                if (amountAndSortingEnabled) {
                    // Each new preference value re-emits the pair, so a sort saved by
                    // processSorting flows back here and restarts the sorting stream below with it
                    // as the initial value.
                    preferenceDao.getFirst(I2GPreference.CLIENT_SORTING).async()
                        .takeResults()
                        .map { sorting -> originalEmpty to sorting }
                } else {
                    Observable.just(originalEmpty to Client.Sorting())
                }
            }
            .map { (originalEmpty, sorting) ->
                ViewState(
                    data = listOf(), originalEmpty = originalEmpty, sorting = sorting
                )
            }
            .switchMap { state ->
                val sortingSubs = CompositeDisposable()
                // A fresh CompositeDisposable per state holds the tracking subscription made by
                // processSorting, and doFinally disposes it when switchMap drops this inner
                // stream. The unchanged state goes first via startWith, and each later choice
                // copies in the new sorting and marks the search as loading.
                processSorting(viewModel, sortingSubs, state.sorting, trackingPresenter)
                    .map { sorting ->
                        state
                            .copy(sorting = sorting)
                            .copy(searchState = state.searchState.copy(isLoading = true))
                    }
                    .startWith(state)
                    .doFinally { sortingSubs.dispose() }
            }
            .share()

        // Falls back to the plain view state when the CRM feature lookup fails
        val processedObservable = Observables
            .combineLatest(
                dataObservable,
                featureDao.getByFeatureName(Feature.Name.CRM).async().map { feature ->
                    feature.result.hasReadAccess
                }.take(1)
            ) { viewState, crmEnabled ->
                viewState.copy(
                    crmBanner = if (crmEnabled.not()) {
                        // Built only when the feature lacks read access; the banner texts come
                        // from CRMBanner using the size of viewState.data.
                        ViewState.CrmBanner(
                            title = CRMBanner.getBannerTitle(viewState.data.count()),
                            message = CRMBanner.getBody(viewState.data.size),
                            buttonTitle = CRMBanner.getButton(viewState.data.count())
                        )
                    } else {
                        // With read access, no banner is set.
                        null
                    }
                )
            }.onErrorResumeNext { _: Throwable ->
                dataObservable
            }
            .share()

        // The restored query seeds only the next bind; a rebind after a pause keeps the search
        // presenter's current query instead of going back to it.
        val restoredSearchQuery = initialSearchQuery
        initialSearchQuery = Observable.empty()
        // The search presenter receives the query stream, seeded with any restored query, together
        // with processedObservable; its latest state is read back below.
        subs += searchPresenter.bindNewSearch(
            searchQueryStream = (modifiedFilterStream ?: viewModel.filterClient).startWith(restoredSearchQuery),
            viewStateStream = processedObservable,
            viewModel = viewModel,
            trackingPresenter = trackingPresenter
        )

        // publish makes this stream connectable, so the combineLatest below shares one upstream
        // subscription. It only starts emitting at connect near the end, after the subscribers are
        // attached.
        val searchStateStream = searchPresenter.latestSearchState().publish()

        val viewStateObservable = Observable
            .combineLatest(searchStateStream, processedObservable, rxNetwork.connectedChanges(), toTriple())
            .switchMap { (state, viewState, isOnline) ->
                val newState = viewState.copy(searchState = state)
                val dataObservable =
                    if (isOnline) {
                        // While a remote search is in flight, the state passes through without a
                        // local query. For example, a valid query with isLoading true yields
                        // newState unchanged.
                        if (state.isValidSearch && state.isLoading) {
                            Observable.just(newState)
                        } else {
                            // Online, rows are loaded for state.ids with the current sorting, and
                            // selectedData is reset to empty.
                            clientDao.all(newState.sorting, state.ids)
                                .async()
                                .map { clients -> newState.copy(data = clients.result, selectedData = listOf()) }
                        }
                    } else {
                        // Offline, the query is applied to the local table as a filter, and the
                        // existing selection is kept.
                        clientDao.all(newState.sorting, filter = state.searchQuery)
                            .async()
                            .map { clients -> newState.copy(data = clients.result) }
                    }
                // switchWhileWaitingFirst is given a copy marked as loading to use while the local
                // query has not yet emitted.
                dataObservable.switchWhileWaitingFirst(
                    Observable.just(newState.copy(searchState = newState.searchState.copy(isLoading = true)))
                )
            }
            .share()

        // neverFetchedStreamForUI turns the stored client pagination info into an optional flag,
        // which is copied as a nullable neverFetched into each rendered state.
        val paginatedResultsStream = Observable
            .combineLatest(
                viewStateObservable,
                paginationInfoDao.getFor(PaginationInfo.EntityType.CLIENT).async()
                    .map { info -> info.result.toOptional() }
                    .neverFetchedStreamForUI(),
                toPair()
            )
            .map { (state, neverFetched) ->
                state.copy(neverFetched = neverFetched.toNullable())
            }

        subs += paginatedResultsStream.bind(viewModel.render)

        // Next-page requests use the latest view state and go through the search presenter's page
        // loader.
        subs += viewModel.bindNextPageCalls(viewStateObservable) { state ->
            searchPresenter.processNextPageSearch(state, viewModel)
        }

        if (amountAndSortingEnabled) {
            // The banner chain runs only while the dismissed preference is not true. It checks the
            // first result of hasMultipleCurrencies, shows the banner only if that result is true,
            // opens a deep link on a tap, and stores true on dismissal.
            subs += preferenceDao.getFirst(I2GPreference.CLIENT_LIST_MULTI_CURRENCY_BANNER_DISMISSED)
                .async().takeResults()
                .filterNotTrue()
                .switchMap { clientDao.hasMultipleCurrencies().async().takeResults().filterFirst() }
                .filterTrue()
                .switchMap {
                    viewModel.showBanner(StringInfo(R.string.client_list_multi_currency_message, Locales.companyCurrency.currencyCode))
                }
                .subscribe { action ->
                    when (action) {
                        BannerViewModel.Action.BANNER_TAP ->
                            DeepLink("https://support.example/hc/articles/115000630632").executeAction()
                        BannerViewModel.Action.DISMISS -> preferenceDao
                            .put(I2GPreference.CLIENT_LIST_MULTI_CURRENCY_BANNER_DISMISSED, true)
                            .asyncSubscribe()
                        else -> {
                        }
                    }
                }
        }

        // Errors from the URL provider become an absent Optional, so a failed lookup still reaches
        // the fallback deep link instead of ending the crmClicks subscription.
        val singleCrmUrlProvider =
            DI.instance<IntegratedAppUrlProvider>()
                .getUrl(IntegratedAppUrlProvider.AppType.CRM)
                .map { url -> url.toOptional() }
                .onErrorReturnItem(Optional.absent())
        subs += viewModel.crmClicks
            .doOnNext { viewModel.showLoading() }
            .switchMapSingle {
                singleCrmUrlProvider
            }
            .subscribe {
                viewModel.hideLoading()
                trackingPresenter?.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CRM_BANNER))
                // A present URL is opened directly; an absent one, including after an error, falls
                // back to DeepLink.CRM.
                if (it.isPresent) {
                    DeepLink(it.value!!).executeAction()
                } else {
                    DeepLink(DeepLink.CRM).executeAction()
                }
            }

        // Connected only after every subscriber above exists; adding the disposable to subs means
        // disposing the result also disconnects the shared search state.
        val stateDisposable = searchStateStream.connect()
        subs += stateDisposable

        subs += processSelectAll(viewModel.selectAllClicks, viewStateObservable)
            .bind(viewModel.render)

        return subs
    }

    /**
     * Emits only when the table was not originally empty. shouldSelectAll is true when the
     * selected map has as many entries as the loaded rows: for example, 3 of 3 gives true and 2 of
     * 3 gives false.
     */
    internal fun processSelectAll(
        selectedClientsObservable: Observable<Map<Int, Client>>,
        viewStateObservable: Observable<ViewState>
    ): Observable<ViewState> =
        Observable.combineLatest(selectedClientsObservable, viewStateObservable, toPair())
            .filter { (_, viewState) -> viewState.originalEmpty.not() }
            .map { (clients, viewState) ->
                val selectAll = clients.count() == viewState.data.size
                viewState.copy(selectedData = clients.values.toList(), shouldSelectAll = selectAll)
            }

    private fun processSorting(
        viewModel: ClientListViewModel,
        subs: CompositeDisposable,
        initialSorting: Client.Sorting,
        trackingPresenter: TrackingPresenter<in TrackingObject.InputList>?
    ): Observable<Client.Sorting> {
        // Starts at the initial sorting and is updated on every emitted choice, so the dialog and
        // the order toggle always read the latest value.
        val sortingObservable = BehaviorSubject.createDefault<Client.Sorting>(initialSorting)

        val sortStream = viewModel
            .sortClient
            .withLatestFrom(sortingObservable, takeSecond())
            .switchMap { currentSorting ->
                viewModel.showSortingDialog(currentSorting)
            }
            .share()

        // Each order tap flips the order of the latest sorting while keeping its type.
        val orderStream = viewModel
            .orderClient
            .withLatestFrom(sortingObservable, takeSecond())
            .map { sorting ->
                sorting.copy(order = sorting.order.toggle())
            }
            .distinctUntilChanged()
            .share()

        subs += Observable.merge(
            sortStream.map { sorting ->
                Pair(sorting.type, sorting.order)
            },
            orderStream.map { sorting ->
                Pair(sorting.type, sorting.order)
            }
        ).subscribe { pair ->
            val (sortType, order) = pair
            // Dialog choices and order toggles are tracked as the same sort-order tap.
            trackingPresenter?.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SORT_ORDER))
        }

        // The persisting and local update run only while the returned stream is subscribed. Both
        // sortStream and orderStream are shared, so each choice is handled once.
        return Observable.merge(sortStream, orderStream)
            .doOnNext {
                if (amountAndSortingEnabled) {
                    preferenceDao.put(I2GPreference.CLIENT_SORTING, it).asyncSubscribe()
                }
                sortingObservable.onNext(it)
            }
    }

    /**
     * originalEmpty has no default and tells whether the client table had no rows before any
     * search. The other fields default to no rows, a blank search, default sorting, no banner and
     * no selection.
     */
    data class ViewState(
        val data: List<Client> = emptyList(),
        val searchState: SearchState = SearchState(null),
        val neverFetched: Boolean? = null,

        val originalEmpty: Boolean,
        val sorting: Client.Sorting = Client.Sorting(),
        val crmBanner: CrmBanner? = null,
        val selectedData: List<Client> = emptyList(),
        val shouldSelectAll: Boolean = false
    ) {
        data class CrmBanner(
            val title: CharSequence,
            val message: CharSequence,
            val buttonTitle: CharSequence
        )
    }

    /**
     * Initialized at construction, and its loader reads the injected apiService lazily. Without a
     * pagination pointer, it searches with the view state's sort type, order and query, passing
     * the company currency code only when sorting by total owed. With a pointer, it fetches the
     * following page from that pointer.
     */
    private val searchPresenter: SearchPresenter<Client, ViewState> =
        SearchPresenter(clientDao, null) { viewState: ViewState, (query, _, paginationPointer): SearchState ->
            val nextPageStream =
                if (paginationPointer.isNullOrEmpty()) {
                    val type = viewState.sorting.type
                    apiService.searchClients(
                        type.sortBy,
                        viewState.sorting.order.key,
                        Locales.companyCurrency.currencyCode.takeIf { type == Client.SortType.TOTAL_OWED },
                        query
                    )
                } else {
                    apiService.searchClientsNextPage(paginationPointer)
                }
            nextPageStream.toObservable()
        }

}
