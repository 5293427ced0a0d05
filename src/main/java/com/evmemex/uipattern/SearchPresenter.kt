/*
 * Runs a paged entity search and publishes its progress as SearchState values held in a
 * BehaviorSubject. bindNewSearch turns query text and view-state changes into SearchState values.
 * Values passing filterConnected, paired with the latest view state, run processSearch; values
 * passing filterNotConnected go straight into the subject. processSearch calls searchLogic, stores
 * the returned entities through dao, and pushes the accumulated ids and next-page URL into the
 * subject. processNextPageSearch reruns processSearch on the latest state to append the next page,
 * and readers observe states through latestSearchState on the main thread.
 */
package com.evmemex.uipattern

import com.evmemex.ErrorViewModel
import com.evmemex.datastore.Dao
import com.evmemex.datastore.model.Entity
import com.evmemex.di.LazyInjector
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.network.response.BaseSearchEntityResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.genericPaginationHeader
import com.evmemex.network.response.throwIfError
import com.evmemex.rx.Optional
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Response
import timber.log.Timber

class SearchPresenter<E : Entity, ViewState>(
    private val dao: Dao<E, *>,
    private var initialSearchQuery: String?,
    private val searchLogic: (viewState: ViewState, searchState: SearchState) -> Observable<out Response<out BaseSearchEntityResponse<E>>>
) {
    private val rxNetwork: RxNetwork by LazyInjector.instance()
    /**
     * Seeded with the initial query and marked loading when one exists, so the first subscribers
     * see a loading state before any response arrives.
     */
    private val subject = BehaviorSubject.createDefault<SearchState>(
        SearchState(
            initialSearchQuery,
            isLoading = initialSearchQuery != null
        )
    )

    /**
     * hide() keeps callers from casting back to the subject and pushing states themselves.
     */
    fun latestSearchState(): Observable<SearchState> {
        return subject.hide().observeOn(AndroidSchedulers.mainThread())
    }

    fun trackSearchExecuted(
        trackingPresenter: TrackingPresenter<*>,
        queryTerm: String,
        success: Boolean,
        numResults: Int,
        isOffline: Boolean
    ) {
        trackingPresenter.trackAction(
            TrackingAction.Searched(queryTerm, success, numResults)
        ) {
            this[InputIdentifier.ExtraData.IS_OFFLINE.trackingValue] = isOffline
        }
    }

    private fun trackSearchExecuted(
        trackingPresenter: TrackingPresenter<*>,
        searchState: SearchState
    ) {
        // Intermediate loading states and invalid searches are not tracked, so only finished
        // results are reported, with the result count taken from the accumulated ids.
        if (searchState.isLoading || !searchState.isValidSearch) {
            return
        }
        trackSearchExecuted(
            trackingPresenter,
            searchState.searchQuery ?: "",
            searchState.error == null,
            searchState.ids?.size ?: 0,
            isOffline = false
        )
    }

    fun bindNewSearch(
        searchQueryStream: Observable<Optional<String>>,
        viewStateStream: Observable<ViewState>,
        viewModel: ErrorViewModel,
        viewStateEqualsForSearch: (ViewState, ViewState) -> Boolean = { _, _ -> true },
        trackingPresenter: TrackingPresenter<*>? = null
    ): Disposable {
        val disposables = CompositeDisposable()

        // Emits the initial query first, so it is searched even if the caller's stream never emits
        // it.
        val searchQueryStreamMaybeWithInitialSearchQuery = initialSearchQuery
            ?.let { searchQueryStream.startWith(it.toOptional()) }
            ?: searchQueryStream

        // On any new search string or change to the view state, execute a search request
        val searchStateStream = searchQueryStreamMaybeWithInitialSearchQuery
            .withLatestFrom(latestSearchState(), toPair())
            .mapNotNull { (searchTerm, currentState) ->
                val rawSearchTerm = searchTerm.toNullable()
                // Returning null drops a repeat of the current query in mapNotNull. The check is
                // skipped while an initial query is pending, because the subject was seeded with
                // that same query: for an initial "abc", the startWith "abc" would otherwise match
                // and never be searched.
                val newSearchState = if (initialSearchQuery == null && currentState.searchQuery == rawSearchTerm) {
                    null
                } else {
                    // Built from the query alone rather than copied from currentState, so the
                    // previous query's ids are not appended to.
                    SearchState(rawSearchTerm)
                }

                // Ensure we only use this initial search state once.
                initialSearchQuery = null

                newSearchState
            }
            .publish()

        // Runs a search for each distinct pair of search state and view state; switchMap cancels a
        // running search when a newer pair arrives.
        disposables += Observable.combineLatest(
            searchStateStream.filterConnected(rxNetwork),
            viewStateStream,
            toPair()
        )
            .distinctUntilChanged { (searchItem1, version1), (searchItem2, version2) ->
                searchItem1 == searchItem2 && viewStateEqualsForSearch(
                    version1,
                    version2
                )
            }
            .switchMap { (latestSearchState, latestViewState) ->
                processSearch(
                    latestViewState = latestViewState,
                    currentSearchState = latestSearchState,
                    viewModel = viewModel,
                    showInitialLoadingIndicator = true
                ).doOnNext { searchState ->
                    trackingPresenter?.let { trackSearchExecuted(it, searchState) }
                }
            }
            .subscribe()

        // States that do not pass the connected filter skip the request and are published as they
        // are.
        disposables += searchStateStream
            .filterNotConnected(rxNetwork)
            .subscribeWith(subject.toDisposableObserver())

        // publish() holds back emissions until connect(), so both subscribers above are attached
        // before the first query flows and neither misses it.
        disposables += searchStateStream.connect()
        return disposables
    }

    fun processNextPageSearch(
        viewState: ViewState?,
        viewModel: ErrorViewModel
    ): Observable<Unit> {
        return if (viewState != null) {
            // take(1) reads a single snapshot. Without it, the states processSearch pushes into
            // the subject would re-enter this switchMap and restart the request.
            latestSearchState().take(1).switchMap { searchState ->
                if (searchState.nextPageUrl != null) {
                    processSearch(
                        latestViewState = viewState,
                        currentSearchState = searchState,
                        viewModel = viewModel,
                        showInitialLoadingIndicator = false
                    ).map { Unit }
                } else {
                    // With no next page URL there is nothing more to load, so it completes at once
                    // without a request.
                    Observable.just(Unit)
                }
            }
        } else {
            Observable.just(Unit)
        }
    }

    private fun processSearch(
        latestViewState: ViewState,
        currentSearchState: SearchState,
        viewModel: ErrorViewModel,
        showInitialLoadingIndicator: Boolean
    ): Observable<SearchState> {
        // An invalid search sends no request and publishes an empty SearchState in place of any
        // previous results.
        if (!currentSearchState.isValidSearch) {
            return SearchState().let { searchState ->
                subject.onNext(searchState)
                Observable.just(searchState)
            }
        }

        // The request is subscribed on the io scheduler and the response is handled on the
        // computation scheduler. Every resulting state, including loading and error states, is
        // also pushed into the subject.
        return searchLogic(latestViewState, currentSearchState)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .switchMap { response ->
                response.throwIfError()

                val body = response.bodyOrThrow()
                val entities = body.entities

                // Appends this page's ids to those already held. For example, ids [a, b] plus page
                // entities [c] gives [a, b, c]. The state is emitted only after dao.put completes,
                // so the stored entities exist when readers look up the ids.
                currentSearchState.copy(
                    ids = ((currentSearchState.ids ?: emptyList()) + entities.map { it._id }),
                    nextPageUrl = response.genericPaginationHeader()
                ).let { searchState ->
                    dao.put(entities).async(AndroidSchedulers.mainThread()).onCompleteEmit(searchState)
                }
            }.switchWhileWaitingFirst(
                Observable.just(
                    currentSearchState.copy(isLoading = true)
                ).takeIf {
                    // The loading state is emitted only for a first-page search; paging keeps the
                    // current list without the indicator.
                    showInitialLoadingIndicator
                } ?: Observable.empty()
            )
            .doOnError { error ->
                Timber.e(error, "Unable to process results")
                // The error is shown through the view model and then turned into a state with
                // empty ids and no loading flag. The stream therefore ends normally, and the outer
                // switchMap in bindNewSearch keeps running.
                viewModel.errorUi.accept(error)
            }
            .onErrorReturn { error ->
                currentSearchState.copy(
                    ids = emptyList(),
                    isLoading = false,
                    error = error
                )
            }
            .doOnNext(subject::onNext)
    }
}
