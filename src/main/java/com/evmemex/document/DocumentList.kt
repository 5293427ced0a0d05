/*
 * Shows one document type's list (invoices, estimates, credit memos or purchase orders), with
 * tabs, search, sorting, totals, bulk actions and several banners. Presenter.bind turns the
 * selected tab and the search state into a ViewState. It loads that tab's stored sorting, or the
 * constructor sorting once, and feeds later sort changes back in. It then queries the document DAO
 * and merges empty-list and never-fetched flags before pushing the result to ViewModel.render.
 * Banner streams run beside this pipeline, each on its own subscription. Controller implements
 * ViewModel as an anonymous object over its data binding, turns clicks and tab selections into
 * streams, and draws each ViewState in renderState. Inside bind, the published tab and
 * search-state streams are connected only after every subscriber is attached.
 */
package com.evmemex.document

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.PageDocumentListBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.toggle
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.PreferenceKey
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.documentListTitle
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.inDoneState
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.searchQueryHint
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.di.providerDelegate
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.actions.DocumentActions
import com.evmemex.document.edit.EditDocument
import com.evmemex.document.emptystate.DocumentEmptyStateScreen
import com.evmemex.document.emptystate.DocumentEmptyStateViewModel
import com.evmemex.document.emptystate.DocumentEmptyStateViewModelFactory
import com.evmemex.document.job.FetchCreditMemoZombiesJob
import com.evmemex.document.job.FetchEstimateZombiesJob
import com.evmemex.document.job.FetchInvoiceZombiesJob
import com.evmemex.document.job.FetchPurchaseOrderZombiesJob
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.FetchUnmatchedTransactionsJob
import com.evmemex.main.MainNavigation
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterNotConnected
import com.evmemex.network.response.BaseSearchEntityResponse
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarBack
import com.evmemex.pagination.neverFetchedStreamForUI
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterAfterFirst
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeFirst
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.toTailPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.settings.ClientPaymentOptions
import com.evmemex.tracking.InputIdentifier.Banner
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.TabStateManager
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.uipattern.bindNextPageCalls
import com.evmemex.uipattern.showDocumentSortDialog
import com.evmemex.uipattern.toPaginationInfoEntityType
import com.evmemex.utils.exhaustive
import com.evmemex.utils.taxYearFilterTrackingValue
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.MarkDoneAndDeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.forEntityList
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Currency
import java.util.concurrent.TimeUnit
import retrofit2.Response
import timber.log.Timber
import com.evmemex.jobs.R as JobsR
import com.evmemex.widget.rx.selections

object DocumentList {

    /**
     * Gives the zombie-banner message used by the ViewModel's quarantineDocs. The when is
     * exhaustive, so a new DocumentType fails to compile until it gets a branch here, as in
     * toScreenName.
     */
    private fun DocumentType.toZombieBanner() = when (this) {
        DocumentType.INVOICE -> R.string.zombie_banner_invoices
        DocumentType.ESTIMATE -> R.string.zombie_banner_estimates
        DocumentType.CREDIT_MEMO -> R.string.zombie_banner_credit_memos
        DocumentType.PURCHASE_ORDER -> R.string.zombie_banner_purchase_orders
    }

    /**
     * Screen name shared by the class-level tracking delegate, the banner trackers and the
     * per-document tracker.
     */
    private fun DocumentType.toScreenName() = when (this) {
        DocumentType.INVOICE -> ScreenName.INVOICE_LIST
        DocumentType.ESTIMATE -> ScreenName.ESTIMATE_LIST
        DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_LIST
        DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_LIST
    }

    /**
     * Totals row state. tabTotalData starts from the defaults, so the sum is always requested in
     * the company currency and a search shows a zero total that is not loading.
     */
    data class TotalState(
        val totalAmount: Long = 0L,
        val totalCurrency: Currency = Locales.companyCurrency,
        val isLoading: Boolean = false
    )

    /**
     * Content of the estimate deposit alert. Only estimateBannerViewState fills it with real
     * strings; a null bannerState in ViewState hides the alert in renderState.
     */
    data class BannerState(
        val title: CharSequence = "",
        val subtitle: CharSequence = "",
        val primaryCtaTitle: CharSequence = "",
        val secondaryCtaTitle: CharSequence = "",
        @DrawableRes val pictogram: Int = 0
    )

    /**
     * One full render input. originalEmpty means the DAO holds no documents at all, whatever the
     * tab or search. neverFetched is null while pagination info is not yet known, and renderState
     * then shows no empty view. resetScroll is set only by the scans in bind.
     */
    data class ViewState(
        val tab: Tabs,
        val sorting: DocumentSorting,
        val data: List<Document> = listOf(),
        val originalEmpty: Boolean = true,
        val newEmptyState: Boolean = true,
        val neverFetched: Boolean? = null,
        val resetScroll: Boolean = false,
        val searchState: SearchState = SearchState(),
        val bannerState: BannerState? = null
    ) {
        /**
         * Paid filter handed to the DAO queries. It is null during a valid search, so search
         * results span both tabs. Outside a search, UNPAID gives false, PAID gives true and ALL
         * gives null.
         */
        val onlyShowFullyPaidInvoices: Boolean? get() = if (!searchState.isValidSearch) {
            when (tab) {
                Tabs.UNPAID -> false
                Tabs.PAID -> true
                else -> null
            }
        } else null
        /**
         * Same rule for estimates: ESTIMATE_PENDING gives false, ESTIMATE_DONE gives true, and ALL
         * or a valid search gives null.
         */
        val onlyShowDoneEstimates: Boolean? get() = if (!searchState.isValidSearch) {
            when (tab) {
                Tabs.ESTIMATE_PENDING -> false
                Tabs.ESTIMATE_DONE -> true
                else -> null
            }
        } else null
    }

    /**
     * trackingId is sent as the ButtonTapped identifier in Presenter.bannerClicks.
     */
    enum class BannerClicks(val trackingId: String) {
        GOTO("estimate_deposit_education"),
        DISMISS("dismiss")
    }

    /**
     * labels is keyed by document type, so a tab has text only for the type it belongs to. ALL has
     * no labels and gets empty text in onPostCreateView. Its empty trackingName is never sent,
     * because tab tracking filters ALL out.
     */
    enum class Tabs(val labels: Map<DocumentType, CharSequence>, val trackingName: String) {
        ALL(emptyMap(), ""),
        UNPAID(
            mapOf(
                DocumentType.INVOICE to StringInfo(R.string.invoice_list_tab_unpaid)
            ),
            "unpaid"
        ),
        PAID(
            mapOf(
                DocumentType.INVOICE to StringInfo(R.string.invoice_list_tab_paid)
            ),
            "paid"
        ),
        ESTIMATE_PENDING(
            mapOf(
                DocumentType.ESTIMATE to StringInfo(R.string.estimate_list_tab_pending)
            ),
            "pending"
        ),
        ESTIMATE_DONE(
            mapOf(
                DocumentType.ESTIMATE to StringInfo(R.string.estimate_list_tab_done)
            ),
            "done"
        );

        companion object {
            /**
             * Invoices and estimates get two tabs each. The other types get just ALL, and the
             * Controller then hides the tab row.
             */
            fun valuesForDocumentType(documentType: DocumentType) = when (documentType) {
                DocumentType.INVOICE -> listOf(UNPAID, PAID)
                DocumentType.ESTIMATE -> listOf(ESTIMATE_PENDING, ESTIMATE_DONE)
                else -> listOf(ALL)
            }
        }
    }

    /**
     * Contract between Presenter and Controller. Observable members carry UI events into the
     * presenter, and Consumer members carry presenter output back to the UI.
     */
    interface ViewModel : AdapterViewModel<Document, ListItemDocumentBinding>,
        ErrorViewModel,
        RefreshViewModel,
        InfiniteScrollViewModel,
        BannerViewModel,
        DeleteViewModel,
        PaymentReceiptsViewModel,
        AutoPaginationIndicatorViewModel,
        MarkAsPaidViewModel,
        MarkAsSentViewModel {
        val sortAndFilterClicks: Observable<Unit>
        val filterDocument: Observable<Optional<String>>
        val sortOrderClicks: Observable<Unit>
        /**
         * The Point is the create button's on-screen centre; Presenter.bind ignores it and just
         * navigates.
         */
        val createDoc: Observable<Point>
        /**
         * Pairs the tapped document with its adapter position, which is tracked as
         * LOCATION_IN_LIST.
         */
        val editDoc: Observable<Pair<Document, Int>>
        val tabs: Observable<Tabs>
        val render: Consumer<ViewState>
        val showWarningMessage: Consumer<CharSequence>
        /**
         * Both bulk streams emit the selected documents keyed by Int. The presenter uses only the
         * values and the count shown in the dialog.
         */
        val bulkMarkAsApproved: Observable<Map<Int, Document>>
        val bulkMarkAsDeclined: Observable<Map<Int, Document>>
        val bulkActionCompleted: Consumer<Unit>

        /**
         * Emits true when the user confirms; bind lets only true through to the status change.
         */
        fun showMarkEstimateStatusConfirmation(items: Map<Int, Document>, newStatus: Estimate.Status): Observable<Boolean>
        fun showSortingDialog(currentSorting: DocumentSorting, years: List<Int>): Observable<DocumentSorting>
        /**
         * Shows the zombie banner while showBanner's latest value is true and emits Unit for each
         * banner tap.
         */
        fun quarantineDocs(showBanner: Observable<Boolean>): Observable<Unit>
        fun removeBanner()
        val bannerClicks: Observable<BannerClicks>
        val renderTotal: Consumer<TotalState>
    }

    /**
     * initialSorting is a var because the first tab emission in bind consumes it and clears it.
     * The class delegates tracking to a SimpleTrackingPresenter for this type's screen name, so
     * trackAction and onNextTrack on this presenter go there.
     */
    class Presenter constructor(
        internal val documentType: DocumentType,
        initialSearchQuery: String?,
        private var initialSorting: DocumentSorting?
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.DocumentList>
        by SimpleTrackingPresenter(documentType.toScreenName()) {

        /**
         * Resolved lazily from the type's daoClass, so one Presenter serves every document type
         * through the generic DAO API.
         */
        private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(documentType.daoClass)
        private val unmatchedTransactionDao: UnmatchedTransactionDao by providerDelegate()
        private val featureDao: FeatureDao by providerDelegate()
        private val jobManager: JobManager by providerDelegate()
        private val rxNetwork: RxNetwork by providerDelegate()
        private val apiService: NappyService by providerDelegate()
        private val recurringInvoiceDao: RecurringInvoiceDao by providerDelegate()
        private val preferenceDao: PreferenceDao by providerDelegate()
        private val paginationInfoDao: PaginationInfoDao by providerDelegate()
        /**
         * Shared by the zombie, multi-currency and unmatched-payment banners. Each of them calls
         * provideTrackable before presenting, so events carry the banner that is current.
         */
        private val bannerTrackingPresenter: TrackingPresenter<TrackingObject.Banner> =
            SimpleTrackingPresenter(documentType.toScreenName(), false)

        /**
         * Built eagerly with DI instances and passed into documentListPresenter, which handles
         * mark-as-paid.
         */
        private val paymentTransactionPresenter: PaymentTransactionPresenter = PaymentTransactionPresenter(
            getDI().instance<InvoiceDao>(),
            getDI().instance<SettingsDao>(),
            featureDao,
            getDI().instance<ApiManager>()
        )

        private val markAsSentPresenter = MarkAsSentPresenter()

        /**
         * Lazy, so it is created only when the estimate deposit banner is set up or clicked.
         */
        private val estimateBannerTracker by lazy {
            SimpleTrackingPresenter<TrackingObject.EstimateBanner>(documentType.toScreenName(), false)
        }

        /**
         * The two lambdas let documentListPresenter report single and bulk mark-as-paid taps
         * through this screen's tracker. The bulk one also records how many documents were
         * selected.
         */
        private val documentListPresenter = DocumentListPresenter(
            documentType,
            jobManager,
            featureDao,
            recurringInvoiceDao,
            paymentTransactionPresenter,
            markAsSentPresenter,
            this,
            { trackAction(TrackingAction.ButtonTapped(Button.MARK_AS_PAID)) },
            { items ->
                trackAction(
                    TrackingAction.ButtonTapped(Button.BULK_MARK_AS_PAID),
                    extraDataMapping = {
                        put(ExtraData.NUMBER_OF_DOCUMENTS.trackingValue, items.size)
                    }
                )
            }
        )

        /**
         * Non-null only when the resolved DAO is an EstimateDao. bind wires bulk approve and
         * decline only in that case.
         */
        private val estimateActionPresenter = (documentDao as? EstimateDao)?.let { estimateDao ->
            EstimateActionPresenter(estimateDao)
        }

        private val documentTrackingPresenter: TrackingPresenter<Document> =
            SimpleTrackingPresenter(screenName, false)

        /**
         * Network search request builder. When the search state carries a non-empty nextPageUrl,
         * that URL is followed and the sort, order, year filter and query are ignored. Otherwise
         * the first page is requested with the current sorting and a query of "" when the search
         * query is null.
         */
        private val searchPresenter: SearchPresenter<Document, ViewState> = SearchPresenter(
            documentDao,
            initialSearchQuery
        ) { viewState, searchState ->
            val sortBy = viewState.sorting.sortType.sortKey
            val order = viewState.sorting.sortOrder.key
            val taxYearFilter = viewState.sorting.taxYearFilter
            val query = searchState.searchQuery.orEmpty()
            val nextPageUrl = searchState.nextPageUrl

            val response = when {
                !nextPageUrl.isNullOrEmpty() -> when (documentType) {
                    DocumentType.INVOICE -> apiService.searchInvoicesNextPage(nextPageUrl)
                    DocumentType.ESTIMATE -> apiService.searchEstimatesNextPage(nextPageUrl)
                    DocumentType.CREDIT_MEMO -> apiService.searchCreditMemosNextPage(nextPageUrl)
                    DocumentType.PURCHASE_ORDER -> apiService.searchPurchaseOrdersNextPage(nextPageUrl)
                }

                else -> when (documentType) {
                    DocumentType.INVOICE -> apiService.searchInvoices(sortBy, order, taxYearFilter, query)
                    DocumentType.ESTIMATE -> apiService.searchEstimates(sortBy, order, taxYearFilter, query)
                    DocumentType.CREDIT_MEMO -> apiService.searchCreditMemos(sortBy, order, taxYearFilter, query)
                    DocumentType.PURCHASE_ORDER -> apiService.searchPurchaseOrders(sortBy, order, taxYearFilter, query)
                }
            }

            // Every service method returns its own typed response, so the result is cast to the
            // generic document response that SearchPresenter expects.
            @Suppress("UNCHECKED_CAST")
            return@SearchPresenter response.toObservable() as Observable<Response<BaseSearchEntityResponse<Document>>>
        }

        /**
         * Tax years offered by the sort dialog. They come from the API when available; the locally
         * derived year range is used while the first API answer is pending, as governed by the
         * 1-second argument, and also after an API error. replay().autoConnect() makes the request
         * once on the first subscription and replays the years to every later subscriber.
         */
        private val yearsStream: Observable<List<Int>> = when (documentType) {
            DocumentType.INVOICE -> apiService.getInvoicesFilters()
            DocumentType.ESTIMATE -> apiService.getEstimatesFilters()
            DocumentType.PURCHASE_ORDER -> apiService.getPurchaseOrdersFilters()
            DocumentType.CREDIT_MEMO -> apiService.getCreditMemosFilters()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { it.years }
            .switchWhileWaitingFirst(
                Observable.defer { getMinMaxDocumentTaxYearsStream() },
                1L,
                TimeUnit.SECONDS
            )
            .onErrorResumeNext { e: Throwable ->
                Timber.e(e, "Couldn't fetch document year filters")

                // The error is only logged; the dialog still gets years from local data.
                getMinMaxDocumentTaxYearsStream()
            }
            .replay()
            .autoConnect()

        /**
         * Wires every stream for one view. Every disposable goes into subs except the sorting
         * ones, which are tied to each view state's inner stream. tabSource and searchStateStream
         * stay unconnected until the end, so the first tab and search state reach all subscribers.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // True while any zombie documents exist. distinctUntilChanged stops repeated equal
            // results from re-showing the banner, and share() lets the zombie banner and the
            // multi-currency gate use one DAO subscription.
            val zombiesStream: Observable<Boolean> = documentDao.zombies()
                .async()
                .takeResults()
                .map { it.isNotEmpty() }
                .distinctUntilChanged()
                .share()

            // Empty for non-invoice types, so the unmatched-payment banner stream never emits for
            // them.
            val unmatchedTransactions = fetchUnmatchedTransactions()

            // Feature flag (default false) for the newer invoice empty states. It becomes
            // ViewState.newEmptyState in the final combine.
            val showEmptyStateBanners: Observable<Boolean> = featureDao.isFeatureAllowed(
                Feature.Name.INVOICES_EMPTY_STATES,
                Feature.Toggle.WRITE,
                false
            ).async()
                .takeResults()

            // warn users when new zombie docs are received
            subs += viewModel.quarantineDocs(
                zombiesStream
                    .doOnNext { shouldDisplay ->
                        if (shouldDisplay) {
                            // The trackable must be set before Presented is tracked, because the
                            // shared banner tracker may still hold another banner's trackable.
                            bannerTrackingPresenter.provideTrackable(
                                TrackingObject.Banner("zombie", "zombie")
                            )
                            bannerTrackingPresenter.trackAction(TrackingAction.Presented())
                        }
                    }
            ).subscribe {
                // A tap on the zombie banner opens the zombie list for this same document type.
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        ZombieList.Controller.create(documentType)
                    )
                )
            }

            // Passes only while the stored dismissed flag for this type is not true; the DISMISS
            // branch below writes true.
            val shownMultiCurrencyBanner = preferenceDao.getFirst(
                documentType.toMultiCurrencyBannerPreferenceKey
            )
                .async()
                .takeResults()
                .filterNotTrue()

            // The multi-currency banner appears only when the latest zombie value is false, so it
            // never competes with the zombie banner. It also needs the DAO to report more than one
            // currency. The switchMaps drop an old DAO query when a newer trigger arrives.
            subs += shownMultiCurrencyBanner
                .withLatestFromWaitingFirst(zombiesStream, takeSecond())
                .filterNotTrue()
                .switchMap {
                    documentDao.hasMultipleCurrencies()
                        .async()
                        .takeResults()
                }
                .filterTrue()
                .switchMap {
                    viewModel.showBanner(
                        message = StringInfo(R.string.multi_currency_banner),
                        trackingPresenter = bannerTrackingPresenter
                    )
                }
                .subscribe { action ->
                    when (action) {
                        // Tapping the banner opens a help article through a deep link.
                        BannerViewModel.Action.BANNER_TAP ->
                            DeepLink("https://support.example/hc/articles/115000630632").executeAction()
                        // Dismissing stores true under this type's key, so the banner stays off on
                        // later binds.
                        BannerViewModel.Action.DISMISS ->
                            preferenceDao.put(documentType.toMultiCurrencyBannerPreferenceKey, true)
                                .asyncSubscribe()
                        else -> Unit
                    }
                }

            // create document
            subs += viewModel.createDoc
                .onNextTrack(TrackingAction.ButtonTapped(Button.ADD_DOCUMENT))
                .subscribe {
                    // The click Point is ignored; creating always opens the editor with no
                    // existing document.
                    navigateToCreateDocument()
                }

            // Tracks each row tap and opens that document's actions screen.
            subs += bindEditDoc(viewModel)

            // publish() lets tab tracking and the view-state combine share one subscription to the
            // tab source. No value flows until connect() near the end of bind.
            val tabSource = viewModel.tabs.publish()
            // Published for the same reason: the offline warning, bindNewSearch and tabData all
            // read it, and it is connected at the end of bind.
            val searchStateStream = searchPresenter.latestSearchState().publish()

            // tracking
            subs += tabSource
                .skipInitialValue()
                .filter { it != Tabs.ALL }
                .subscribe { tab ->
                    trackAction(TrackingAction.TabTapped(tab.trackingName))
                }

            // The search stream only triggers here: takeFirst() keeps the tab, so each qualifying
            // search state re-emits the tab and reloads its sorting. Each sorting becomes a base
            // ViewState. processSorting then adds user sort changes on top, and the base is
            // emitted first through startWith.
            val viewStateSource: Observable<ViewState> = Observable.combineLatest(
                tabSource,
                searchStateStream.filterAfterFirst { !it.isValidSearch },
                takeFirst()
            ).switchMap { tab ->
                (initialSorting?.let {
                    // Cleared so that only the first emission uses the constructor sorting; later
                    // tab switches read the stored preference for that tab.
                    initialSorting = null
                    Observable.just(it)
                } ?: preferenceDao.getFirst(tab.toSortingPreferenceKey)
                    .async()
                    .takeResults())
                    .map { sorting -> ViewState(tab, sorting) }
            }.switchMap { vs ->
                val sortingSubs = CompositeDisposable()
                // A new CompositeDisposable per base view state holds processSorting's tracking
                // and warning subscriptions. doFinally disposes it when switchMap moves to the
                // next base state or the whole chain is disposed.
                processSorting(viewModel, sortingSubs, vs.sorting)
                    .map { vs.copy(sorting = it) }
                    .startWith(vs)
                    .doFinally { sortingSubs.dispose() }
            }.share()

            // show banner
            val estimateDepositBannerStream = estimateBannerViewState(
                viewStateSource,
                preferenceDao, featureDao
            )

            // Handles the deposit banner's two buttons.
            subs += bannerClicks(viewModel, preferenceDao, Bus.Navigation)

            // filter document
            subs += searchPresenter.bindNewSearch(
                viewModel.filterDocument,
                viewStateSource,
                viewModel,
                { old, new -> old.searchState == new.searchState },
                this
            )

            // While offline, a search state with a non-empty query is tracked as an executed
            // search and answered with a snackbar warning.
            subs += searchStateStream
                .filterNotConnected(rxNetwork)
                .filter { !it.searchQuery.isNullOrEmpty() }
                .doOnNext { searchState ->
                    searchPresenter.trackSearchExecuted(
                        this,
                        searchState.searchQuery ?: "",
                        false,
                        0,
                        true
                    )
                }
                .subscribe {
                    // The warning goes through the shared snackbar consumer, not through render.
                    viewModel.showWarningMessage.apply(Observable.just(StringInfo(R.string.search_offline_error)))
                }

            // load the list data for the current tab and search
            val tabData: Observable<ViewState> = Observable.combineLatest(
                estimateDepositBannerStream,
                searchStateStream,
                toPair()
            ).switchMap { (viewState, searchState) ->
                if (!searchState.isValidSearch) {
                    // Outside a search, each sorting that reaches this point is stored under the
                    // tab's key, so the next visit to that tab starts with it. A search never
                    // overwrites the stored sorting.
                    preferenceDao
                        .put(viewState.tab.toSortingPreferenceKey, viewState.sorting)
                        .asyncSubscribe()
                }
                val updatedViewState = viewState.copy(searchState = searchState)

                // While a network search is still loading there are no ids to query, so the state
                // goes out as it is, without rows.
                when {
                    searchState.isValidSearch && searchState.isLoading ->
                        Observable.just(updatedViewState)
                    else -> documentDao.allForUI(
                            updatedViewState.sorting,
                            searchState.ids,
                            updatedViewState.onlyShowFullyPaidInvoices,
                            updatedViewState.onlyShowDoneEstimates
                        )
                        .async()
                        .takeResults()
                        .map { updatedViewState.copy(data = it) }
                        .switchWhileWaitingFirst(
                            Observable.just(
                                updatedViewState.run {
                                    // A loading state is emitted until the DAO's first result, and
                                    // renderState shows the loading view for it.
                                    copy(searchState = searchState.copy(isLoading = true))
                                }
                            )
                        )
                }
            }.scan { oldState, newState ->
                newState.copy(
                    resetScroll = (oldState.tab != newState.tab)
                )
            }.share()

            // The total is summed only outside a search, with the same sorting, ids and paid/done
            // filters as the rows. A search yields the default TotalState, with amount 0 and not
            // loading.
            val tabTotalData = tabData.switchMap { viewState ->
                val totalState = TotalState()
                when {
                    !viewState.searchState.isValidSearch -> documentDao.sumTotalPayableForUI(
                        viewState.sorting,
                        viewState.searchState.ids,
                        viewState.onlyShowFullyPaidInvoices,
                        viewState.onlyShowDoneEstimates,
                        totalState.totalCurrency
                    )
                        .async()
                        .takeResults()
                        .map { totalState.copy(totalAmount = it) }
                        .switchWhileWaitingFirst(
                            Observable.just(totalState.copy(isLoading = true))
                        )
                    else -> Observable.just(totalState)
                }
            }

            // Totals use their own consumer, so they update apart from the main render.
            subs += tabTotalData.bind(viewModel.renderTotal)

            // True when the type has no documents at all. It drives the full-screen empty state
            // and hides tabs, sort bar, total row and search.
            val allData = documentDao.all()
                .async()
                .takeResults()
                .map { it.isEmpty() }
                .distinctUntilChanged()

            // merge everything and render
            val neverFetchedStream = paginationInfoDao.getFor(documentType.toPaginationInfoEntityType)
                .async()
                .map { it.result.toOptional() }
                .neverFetchedStreamForUI()

            // combineLatest waits for all four sources before the first render. The scan forces
            // resetScroll when the store goes from empty to non-empty, so newly arrived documents
            // are shown from the top; otherwise the tab-change value is kept.
            subs += Observables.combineLatest(
                tabData,
                allData,
                neverFetchedStream,
                showEmptyStateBanners
            ) { viewState, originalEmpty, neverFetched, isNewEmptyStatesUI ->
                viewState.copy(
                    originalEmpty = originalEmpty,
                    neverFetched = neverFetched.value,
                    newEmptyState = isNewEmptyStatesUI,
                    resetScroll = viewState.resetScroll
                )
            }.scan { oldState, newState ->
                if (oldState.originalEmpty && !newState.originalEmpty) {
                    newState.copy(resetScroll = true)
                } else {
                    newState
                }
            }.bind(viewModel.render)

            // Bulk approve and decline exist only for estimates.
            if (estimateActionPresenter != null) {
                // Each bulk request opens a confirmation dialog, and only confirmed requests go
                // on. switchMap drops a pending dialog's chain when a newer request arrives.
                // mapNotNull(asEstimate) drops any item that is not an estimate before the status
                // change. Completion dismisses bulk mode through bulkActionCompleted.
                subs += Observable
                    .merge(
                        viewModel.bulkMarkAsApproved.map { it to Estimate.Status.APPROVED },
                        viewModel.bulkMarkAsDeclined.map { it to Estimate.Status.DECLINED }
                    ).switchMap { (items, status) ->
                        viewModel.showMarkEstimateStatusConfirmation(items, status)
                            .filterTrue()
                            .map { items to status }
                    }
                    .switchMap { (items, status) ->
                        estimateActionPresenter.handleEstimateBulkActions(
                            items.values.mapNotNull { it.asEstimate },
                            status
                        ).toObservable()
                    }
                    .map { Unit }
                    .bind(viewModel.bulkActionCompleted)
            }

            // load more (with support for search)
            subs += viewModel.bindNextPageCalls(tabData) { viewState ->
                searchPresenter.processNextPageSearch(viewState, viewModel)
            }

            // documentListPresenter receives only the tab and sorting of each view state.
            subs += documentListPresenter.bind(
                viewModel,
                viewStateSource.map { it.tab to it.sorting }
            )

            // Connected last, so every subscriber above gets the first tab and search state.
            subs += tabSource.connect()
            subs += searchStateStream.connect()

            // unmatched payments banner
            val unmatchedTransactionsToCount = unmatchedTransactions
                .map { it.size }
                .scan(0 to false) { _, count -> count to true }
                // Only a changed count passes: a first count of 0 hides nothing, as hideBanner(96) would also hide the
                // deleted documents' banner (priority -1).
                .distinctUntilChanged { previous, current -> previous.first == current.first }

            // switchMap replaces the banner stream whenever the count changes, so the message
            // always shows the latest count.
            subs += unmatchedTransactionsToCount
                .switchMap { (size, wasReceived) ->
                    if (size > 0) {
                        // The current count goes into the tracking payload as banner_count.
                        bannerTrackingPresenter.provideTrackable(
                            TrackingObject.Banner(
                                Banner.Identifier.MATCH_PAYMENT,
                                Banner.Type.MATCH_PAYMENT
                            ) { put("banner_count", size) }
                        )

                        // The count is used as the format argument and as the plural quantity. The
                        // right icon does not dismiss this banner, and it is shown with priority
                        // 96.
                        viewModel.showBanner(
                            message = StringInfo(
                                R.plurals.ach_credit_unmatch_payment_banner,
                                size,
                                quantity = size
                            ),
                            rightIconDismissesBanner = false,
                            priority = 96,
                            trackingPresenter = bannerTrackingPresenter
                        )
                    } else if (wasReceived) {
                        // Hides the banner only after a real count has arrived, which rules out
                        // the scan's seed.
                        viewModel.hideBanner(96)
                        Observable.empty<BannerViewModel.Action>()
                    } else {
                        Observable.empty<BannerViewModel.Action>()
                    }
                }
                .filter { it == BannerViewModel.Action.BANNER_TAP }
                .subscribe {
                    // A tap opens the unmatched payments list; other banner actions are filtered
                    // out before this point.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            com.evmemex.payments.unmatched.UnmatchedPaymentsList.Controller()
                        )
                    )
                }
        }

        /**
         * Sets the screen's tracking object and schedules background zombie fetch jobs. take(1)
         * checks the feature only once: if its first result lacks write access, no job is queued
         * for this presenter. Invoices also queue the unmatched-transactions fetch.
         */
        override fun onCreate() {
            super.onCreate()

            provideTrackable(TrackingObject.DocumentList(documentType))

            featureDao.getByFeatureName(Feature.Name.ZOMBIE_DOC_UI)
                .async()
                .take(1)
                .filter { it.result?.hasWriteAccess == true }
                .subscribe {
                    // fetch zombie documents in the background so the list screen can alert the user about them
                    when (documentType) {
                        DocumentType.INVOICE -> {
                            jobManager.addJobInBackground(FetchInvoiceZombiesJob())
                            jobManager.addJobInBackground(FetchUnmatchedTransactionsJob())
                        }
                        DocumentType.ESTIMATE -> jobManager.addJobInBackground(FetchEstimateZombiesJob())
                        DocumentType.CREDIT_MEMO -> jobManager.addJobInBackground(FetchCreditMemoZombiesJob())
                        DocumentType.PURCHASE_ORDER -> jobManager.addJobInBackground(FetchPurchaseOrderZombiesJob())
                    }
                }
        }

        /**
         * Expands the stored min and max tax years into every year between them. For example, 2019
         * and 2022 give [2019, 2020, 2021, 2022]; if either is null the list is empty.
         */
        private fun getMinMaxDocumentTaxYearsStream(): Observable<List<Int>> = documentDao.getMinMaxDocumentTaxYears()
            .async()
            .takeResults()
            .map { (minYear, maxYear) ->
                if (minYear == null || maxYear == null) emptyList() else (minYear..maxYear).toList()
            }

        /**
         * The tracker gets the tapped document as its trackable before the tap is tracked. Only
         * the document's _id is passed to the actions screen.
         */
        private fun bindEditDoc(model: ViewModel): Disposable = model.editDoc
            .doOnNext { (document, position) ->
                documentTrackingPresenter.provideTrackable(document)
                documentTrackingPresenter.trackAction(TrackingAction.Tapped()) {
                    put("LOCATION_IN_LIST", position)
                }
            }
            .map { it.first._id }
            .subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        DocumentActions.Controller.create(it, documentType),
                        I2GVerticalChangeHandler()
                    )
                )
            }

        /**
         * Attaches the deposit banner to every view state while three things hold: the
         * EstimateDeposit feature grants write access, the type is ESTIMATE, and the banner
         * preference is true. Any other case clears bannerState. combineLatest waits for all three
         * sources, so view states pass only after both the feature and the preference have
         * answered.
         */
        @VisibleForTesting
        internal fun estimateBannerViewState(
            viewStateSource: Observable<ViewState>,
            preferenceDao: PreferenceDao,
            featureDao: FeatureDao
        ): Observable<ViewState> {
            val hasEstimateDepositPermissionStream = featureDao.getByFeatureName(Feature.Name.EstimateDeposit)
                .async()
                .takeResults()
                .map { it.hasWriteAccess && documentType == DocumentType.ESTIMATE }

            val depositPreferenceStream = preferenceDao
                .getFirst(I2GPreference.EstimateDepositCPOBanner)
                .async()
                .takeResults()

            return Observables
                .combineLatest(
                    hasEstimateDepositPermissionStream,
                    depositPreferenceStream,
                    viewStateSource
                )
                .map { (hasEstimateDepositPermission, depositPreference, viewState) ->
                    if (hasEstimateDepositPermission && depositPreference) {
                        // The trackable is provided on every view state that shows the banner, so
                        // later button taps are tracked against it.
                        estimateBannerTracker.provideTrackable(TrackingObject.EstimateBanner())
                        viewState.copy(
                            bannerState = BannerState(
                                title = StringInfo(R.string.estimate_deposit_banner_title),
                                subtitle = StringInfo(R.string.estimate_deposit_banner_message),
                                primaryCtaTitle = StringInfo(R.string.estimate_deposit_banner_primary_cta),
                                secondaryCtaTitle = StringInfo(R.string.estimate_deposit_banner_secondary_cta),
                                pictogram = JobsR.drawable.ic_pictogram_estimates_empty_state
                            )
                        )
                    } else {
                        viewState.copy(bannerState = null)
                    }
                }
        }

        /**
         * Each button tap first writes false to the deposit banner preference. onCompleteEmit
         * passes the click on only after that write, so tracking and navigation follow a stored
         * choice. switchMap drops the previous write's chain if another tap arrives first.
         */
        internal fun bannerClicks(
            viewModel: ViewModel,
            preferenceDao: PreferenceDao,
            bus: Bus.Navigation
        ): Disposable {
            return viewModel.bannerClicks.switchMap { click ->
                preferenceDao
                    .put(I2GPreference.EstimateDepositCPOBanner, false)
                    .async()
                    .onCompleteEmit(click)
            }.subscribe {
                // Both buttons are tracked with their BannerClicks trackingId before acting.
                estimateBannerTracker.trackAction(TrackingAction.ButtonTapped(it.trackingId))

                when (it) {
                    // GOTO opens client payment options; DISMISS only hides the alert view.
                    BannerClicks.GOTO -> bus.send(Bus.Navigation.Event.GoTo(ClientPaymentOptions.Controller()))
                    BannerClicks.DISMISS -> viewModel.removeBanner()
                }.exhaustive
            }
        }

        /**
         * Turns the sort dialog and the order toggle into new DocumentSorting values, starting
         * from initialSorting. The BehaviorSubject holds the last chosen sorting, and startWith
         * gives withLatestFrom a value before any change. The returned stream must be subscribed
         * for the subject to advance.
         */
        private fun processSorting(
            model: ViewModel,
            subs: CompositeDisposable,
            initialSorting: DocumentSorting
        ): Observable<DocumentSorting> {
            val sortOrderSubject = BehaviorSubject.create<DocumentSorting>()
            val sortOrderStream = sortOrderSubject.hide().startWith(initialSorting)

            // Shared so that tracking, warnings and the returned stream reuse one click
            // subscription for each merge.
            val sortAndFilterClicks = model.sortAndFilterClicks.share()

            val sortOrderClicks = model.sortOrderClicks.share()

            // The dialog gets the latest years and the current sorting. withLatestFrom drops taps
            // that arrive before yearsStream has emitted, so no dialog opens until a year list
            // exists.
            val sortAndFilterStream = sortAndFilterClicks.withLatestFrom(
                yearsStream,
                sortOrderStream,
                toTailPair()
            ).switchMap { (availableTaxYears, oldSorting) ->
                model.showSortingDialog(oldSorting, availableTaxYears)
            }.share()

            // Flips only sortOrder and keeps the sort type and tax-year filter of the current
            // sorting.
            val toggledOrderStream = sortOrderClicks.withLatestFrom(sortOrderStream, takeSecond())
                .map { it.copy(sortOrder = it.sortOrder.toggle()) }
                .share()

            subs += sortAndFilterStream
                .withLatestFrom(rxNetwork.connectedChanges().take(1), toPair())
                .subscribe { (sorting, isConnected) ->
                    val action = TrackingAction.ButtonTapped(Button.SORT_FILTER_APPLY)
                    // This event is reported under the sort and filter screen, not this list's
                    // screen name.
                    action.screenName = ScreenName.DOCUMENT_SORT_FILTER
                    trackAction(action, extraDataMapping = SortingOfflineTrackingFilterApply(this, sorting, isConnected))
                }

            subs += toggledOrderStream
                .withLatestFrom(rxNetwork.connectedChanges().take(1), toPair())
                .subscribe { (sorting, isConnected) ->
                    trackAction(TrackingAction.ButtonTapped(Button.SORT_ORDER), extraDataMapping = SortingOfflineTrackingOrderToggle(this, sorting, isConnected))
                }

            // Each sort change made while offline also gets a snackbar warning; the sorting is
            // still applied to the local data.
            subs += Observable.merge(sortAndFilterStream, toggledOrderStream)
                .filterNotConnected(rxNetwork)
                .map { StringInfo(R.string.document_list_tracking_error_not_connected) }
                .cast(CharSequence::class.java)
                .bind(model.showWarningMessage)

            // After a sort change, pagination info for this type is read once. If present, a
            // warning says the entire list cannot be sorted.
            subs += Observable.merge(sortAndFilterStream, toggledOrderStream)
                .switchMap {
                    paginationInfoDao.getFor(documentType.toPaginationInfoEntityType)
                        .async()
                        .take(1)
                        .map { it.result.toOptional() }
                }
                .filterPresent()
                .map { StringInfo(R.string.unable_to_sort_the_entire_list) }
                .cast(CharSequence::class.java)
                .bind(model.showWarningMessage)

            // Each new sorting is pushed into the subject, so the next dialog or toggle starts
            // from it.
            return Observable.merge(sortAndFilterStream, toggledOrderStream)
                .doOnNext {
                    sortOrderSubject.onNext(it)
                }
        }

        /**
         * Writes sort type, order and tax-year filter into a tracking extra-data map under their
         * ExtraData keys.
         */
        fun DocumentSorting.toExtraTracking(
            dataMapping: MutableMap<String, Any>
        ) {
            dataMapping[ExtraData.SORT_BY.trackingValue] = sortType.trackingIdentifier
            dataMapping[ExtraData.ORDER.trackingValue] = sortOrder.key
            dataMapping[ExtraData.YEAR.trackingValue] = taxYearFilterTrackingValue
        }

        /**
         * A null id opens the editor for a new document of this type; the empty-state screen also
         * calls this.
         */
        internal fun navigateToCreateDocument() {
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditDocument.Controller.create(null, documentType),
                    I2GVerticalChangeHandler()
                )
            )
        }

        /**
         * Invoices and estimates keep one sorting per tab; purchase orders and credit memos use
         * one key whatever the tab. A tab that does not belong to the type (for example ALL with
         * invoices) throws. The cast is needed because the I2GPreference entries are not typed as
         * DocumentSorting keys.
         */
        @Suppress("UNCHECKED_CAST")
        val Tabs.toSortingPreferenceKey: PreferenceKey<DocumentSorting>
            get() = when (documentType) {
                DocumentType.INVOICE -> when (this) {
                    Tabs.UNPAID -> I2GPreference.INVOICE_SORTING_UNPAID
                    Tabs.PAID -> I2GPreference.INVOICE_SORTING_PAID
                    else -> throw RuntimeException("Invalid tab for invoices: $this")
                }
                DocumentType.ESTIMATE -> when (this) {
                    Tabs.ESTIMATE_PENDING -> I2GPreference.ESTIMATE_SORTING_PENDING
                    Tabs.ESTIMATE_DONE -> I2GPreference.ESTIMATE_SORTING_DONE
                    else -> throw RuntimeException("Invalid tab for estimates: $this")
                }
                DocumentType.PURCHASE_ORDER -> I2GPreference.PURCHASE_ORDER_SORTING
                DocumentType.CREDIT_MEMO -> I2GPreference.CREDIT_MEMO_SORTING
            } as PreferenceKey<DocumentSorting>

        /**
         * One dismissed flag per document type for the multi-currency banner.
         */
        @Suppress("UNCHECKED_CAST")
        val DocumentType.toMultiCurrencyBannerPreferenceKey: PreferenceKey<Boolean>
            get() = when (this) {
                DocumentType.INVOICE -> I2GPreference.INVOICE_LIST_MULTI_CURRENCY_BANNER_DISMISSED
                DocumentType.ESTIMATE -> I2GPreference.ESTIMATE_LIST_MULTI_CURRENCY_BANNER_DISMISSED
                DocumentType.PURCHASE_ORDER -> I2GPreference.PURCHASE_ORDER_LIST_MULTI_CURRENCY_BANNER_DISMISSED
                DocumentType.CREDIT_MEMO -> I2GPreference.CREDIT_MEMO_LIST_MULTI_CURRENCY_BANNER_DISMISSED
            } as PreferenceKey<Boolean>

        /**
         * Only invoices look at unmatched transactions; the other types get a stream that
         * completes at once.
         */
        private fun fetchUnmatchedTransactions(): Observable<List<UnmatchedTransaction>> {
            return if (documentType == DocumentType.INVOICE) {
                unmatchedTransactionDao
                    .allUnmatched()
                    .async()
                    .takeResults()
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Arguments come from a Bundle so the controller can be re-created from it. List and tab
     * scroll state are delegated to the state managers used in save and restore.
     */
    class Controller(args: Bundle) :

        BaseDataBindingController<ViewModel, PageDocumentListBinding>(args),
        BlockupPage,
        ListStateManager by ListStateManagerDelegate(),
        TabStateManager by TabStateManagerDelegate() {

        companion object {
            private const val ARGS_DOCUMENT_TYPE = "args_document_type"
            private const val ARGS_SELECTED_TAB = "args_selected_tab"
            private const val ARGS_INITIAL_QUERY = "args_initial_query"
            private const val ARGS_INITIAL_SORTING = "args_initial_sorting"

            /**
             * Each public factory fixes the document type. Invoices and estimates choose a
             * starting tab; purchase orders and credit memos always use ALL.
             */
            fun createForInvoices(
                selectedTab: Tabs = Tabs.UNPAID,
                initialQuery: String? = null,
                initialSorting: DocumentSorting? = null
            ) = create(DocumentType.INVOICE, selectedTab, initialQuery, initialSorting)

            fun createForEstimates(
                selectedTab: Tabs = Tabs.ESTIMATE_PENDING,
                initialQuery: String? = null,
                initialSorting: DocumentSorting? = null
            ) = create(DocumentType.ESTIMATE, selectedTab, initialQuery, initialSorting)

            fun createForPurchaseOrders(
                initialQuery: String? = null,
                initialSorting: DocumentSorting? = null
            ) = create(DocumentType.PURCHASE_ORDER, Tabs.ALL, initialQuery, initialSorting)

            fun createForCreditMemos(
                initialQuery: String? = null,
                initialSorting: DocumentSorting? = null
            ) = create(DocumentType.CREDIT_MEMO, Tabs.ALL, initialQuery, initialSorting)

            /**
             * Null query and sorting are stored as null, and the constructor reads them back as
             * null.
             */
            private fun create(
                documentType: DocumentType,
                selectedTab: Tabs,
                initialQuery: String?,
                initialSorting: DocumentSorting?
            ) = Controller(
                Bundle().apply {
                    putSerializable(ARGS_DOCUMENT_TYPE, documentType)
                    putSerializable(ARGS_SELECTED_TAB, selectedTab)
                    putString(ARGS_INITIAL_QUERY, initialQuery)
                    putSerializable(ARGS_INITIAL_SORTING, initialSorting)
                }
            )
        }

        /**
         * Read through a lambda by the bulk mode params, so each read sees the value from the
         * latest render.
         */
        private var enableEstimateBulkActions = false
        /**
         * Copied from the last render; the swipe rule reads it to block mark-as-paid swipes during
         * a search.
         */
        private var isValidSearch = false
        /**
         * Set in onPostCreateView. The tabs stream, showSortingDialog and renderState index into
         * it, so it must be set before they run.
         */
        internal lateinit var tabsValues: List<Tabs>

        /**
         * A missing or wrong-type argument makes this cast throw while the controller is
         * constructed.
         */
        internal val documentType = args.getSerializable(ARGS_DOCUMENT_TYPE) as DocumentType

        /**
         * Only invoices and estimates mark a main navigation item.
         */
        override val mainNavId: Int? = when (documentType) {
            DocumentType.INVOICE -> MainNavigation.NavItem.INVOICES.id
            DocumentType.ESTIMATE -> MainNavigation.NavItem.ESTIMATES.id
            else -> null
        }
        @LayoutRes
        override val layoutId = R.layout.page_document_list
        override val toolbarTitle by bindString(documentType.documentListTitle)
        @MenuRes override val menuResId: Int? = R.menu.document_list
        private val initialSearchQuery = args.getString(ARGS_INITIAL_QUERY)
        private val initialSorting: DocumentSorting? =
            args.getSerializable(ARGS_INITIAL_SORTING) as? DocumentSorting
        /**
         * Declares one feature per document type, each with the NO_ACCESS toggle.
         */
        override val associatedFeatures = mapOf<Feature.Name<*>, Feature.Toggle>(
            when (documentType) {
                DocumentType.INVOICE -> Feature.Name.INVOICES to Feature.Toggle.NO_ACCESS
                DocumentType.ESTIMATE -> Feature.Name.ESTIMATE to Feature.Toggle.NO_ACCESS
                DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO to Feature.Toggle.NO_ACCESS
                DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER to Feature.Toggle.NO_ACCESS
            }
        )

        /**
         * Built at construction with the argument values, so the presenter exists before any view
         * is bound.
         */
        override val presenter = Presenter(documentType, initialSearchQuery, initialSorting)
        internal var adapter = RxDataAdapter<Document, ListItemDocumentBinding>(
            R.layout.list_item_document,
            daoGetItemId
        )

        /**
         * The render consumer wraps renderState through RxUi.ui; the ViewModel's render member
         * returns this same instance.
         */
        internal val renderConsumer: Consumer<ViewState> = RxUi.ui(true, ::renderState)

        /**
         * Pre-fills the search field with the same query the presenter starts its search with, so
         * the field and the results match.
         */
        init {
            menuHelper.searchQueryHint = documentType.searchQueryHint()
            menuHelper.setSearchQuery(initialSearchQuery)
        }

        /**
         * Runs before any view state arrives. It sets up the adapter, tabs and empty-state content
         * that renderState later toggles.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            setHasOptionsMenu(true)

            // Gives TabStateManager the tab layout it saves and restores.
            tabs = dataBinding.tabs

            // Bulk mode reads the current enableEstimateBulkActions on each call. The swipe
            // callback allows the first action on every row. The second action (mark as paid) is
            // allowed only for an invoice row that is not done and only outside a search.
            adapter.attach(
                controller = this,
                recyclerView = dataBinding.list,
                bulkModeParams = DocumentListBulkModeParams(
                    documentType,
                    dataBinding
                ) { DocumentListBulkModeParams.BulkModeState(enableEstimateBulkActions) },
                touchHelperCallback = MarkDoneAndDeleteItemTouchHelperCallback(
                    when (documentType) {
                        DocumentType.INVOICE -> Feature.Name.INVOICES
                        DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
                        DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
                        DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
                    },
                    { _, _ -> true },
                    { _, viewHolder ->
                        val document = (viewHolder as? SimpleViewHolder<*, *>)?.item as? Document
                        document != null &&
                            document.isInvoice &&
                            !document.inDoneState &&
                            !isValidSearch
                    },
                    JobsR.drawable.ic_markaspaid
                ),
                itemDecorations = *arrayOf(
                    DividerDecoration.forEntityList(activity!!)
                )
            )

            // Tabs are added in valuesForDocumentType order, and the tab matching the argument is
            // selected. With a single tab the row is hidden.
            val selectedTab = args.getSerializable(ARGS_SELECTED_TAB) as Tabs
            tabsValues = Tabs.valuesForDocumentType(documentType)
            tabsValues.forEach { tab ->
                val text = tab.labels[documentType] ?: ""
                val tabView = dataBinding.tabs.newTab()
                    .setText(text)
                dataBinding.tabs.addTab(tabView)
                if (tab == selectedTab) tabView.select()
            }
            if (tabsValues.size == 1) {
                dataBinding.tabs.visibility = View.GONE
            }

            // Sets the legacy empty-state images and texts for each type. Only invoices also get
            // the Compose empty state; renderState uses it when the new empty-state flag is on.
            when (documentType) {
                DocumentType.INVOICE -> {
                    dataBinding.setEmptyStateImageRes(JobsR.drawable.ic_pictogram_invoices_empty_state)
                    dataBinding.emptyStateHeader = StringInfo(R.string.invoice_list_empty_state_title)
                    dataBinding.emptyStateDescription = StringInfo(R.string.invoice_list_empty_state_description)
                    dataBinding.emptyStateUpdatingDataTitle = StringInfo(R.string.invoices_empty_state_updating_data)

                    dataBinding.composeEmptyState.setContent {
                        val model = viewModel<DocumentEmptyStateViewModel>(
                            factory = DocumentEmptyStateViewModelFactory(documentType)
                        )
                        // The screen's create action reuses the presenter's navigation. The last
                        // argument tells it whether the list is hosted in main navigation.
                        DocumentEmptyStateScreen(
                            model,
                            { presenter.navigateToCreateDocument() },
                            parentController is MainNavigation.Controller
                        )
                    }
                }
                DocumentType.ESTIMATE -> {
                    dataBinding.setEmptyStateImageRes(JobsR.drawable.ic_pictogram_estimates_empty_state)
                    dataBinding.emptyStateHeader = StringInfo(R.string.estimate_list_empty_state_title)
                    dataBinding.emptyStateDescription = StringInfo(R.string.estimate_list_empty_state_description)
                    dataBinding.emptyStateUpdatingDataTitle = StringInfo(R.string.estimates_empty_state_updating_data)
                }
                DocumentType.PURCHASE_ORDER -> {
                    dataBinding.setEmptyStateImageRes(JobsR.drawable.ic_pictogram_purchase_orders_empty_state)
                    dataBinding.emptyStateHeader = StringInfo(R.string.purchase_order_list_empty_state_title)
                    dataBinding.emptyStateDescription = StringInfo(R.string.purchase_order_list_empty_state_description)
                    dataBinding.emptyStateUpdatingDataTitle = StringInfo(R.string.purchase_orders_empty_state_updating_data)
                }
                DocumentType.CREDIT_MEMO -> {
                    dataBinding.setEmptyStateImageRes(JobsR.drawable.ic_pictogram_credit_memo_empty_state)
                    dataBinding.emptyStateHeader = StringInfo(R.string.credit_memo_empty_state_title)
                    dataBinding.emptyStateDescription = StringInfo(R.string.credit_memo_list_empty_state_description)
                    dataBinding.emptyStateUpdatingDataTitle = StringInfo(R.string.credit_memos_empty_state_updating_data)
                }
            }
        }

        /**
         * Restores the selected tab. The captured list position is applied on a later render
         * through restoreListStateOnRender, once data is present.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            restoreTabViewState(view, savedViewState)
            captureListState(savedViewState)
        }

        /**
         * Saves the selected tab and the scroll position of the list's linear layout manager.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveTabViewState(view, outState)
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * A back arrow is shown only outside the main navigation host.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            if (parentController !is MainNavigation.Controller) {
                enableToolbarBack(toolbar)
            }
        }

        /**
         * Chooses the empty view in priority order. Never-fetched comes first, then a loading
         * search, then an empty search result. An unknown fetch state gives no empty view. A store
         * with no documents gives the full empty state, and the last case is the tab-level empty
         * state. For example, neverFetched true shows the updating-data view even while a search
         * is loading.
         */
        private fun renderState(viewState: ViewState) {
            isValidSearch = viewState.searchState.isValidSearch
            val emptyView = when {
                viewState.neverFetched == true -> dataBinding.updatingDataState.root
                viewState.searchState.isLoading -> dataBinding.loadingState
                viewState.searchState.isValidSearch -> dataBinding.searchEmptyState.root
                viewState.neverFetched == null -> null
                viewState.originalEmpty -> when (documentType) {
                    DocumentType.INVOICE -> if (viewState.newEmptyState) {
                        dataBinding.composeEmptyState
                    } else {
                        dataBinding.emptyState.root
                    }
                    DocumentType.ESTIMATE -> dataBinding.emptyState.root
                    DocumentType.CREDIT_MEMO -> dataBinding.emptyState.root
                    DocumentType.PURCHASE_ORDER -> dataBinding.emptyState.root
                }
                else -> {
                    // The done-estimates tab has its own empty text; every other tab uses the
                    // generic text.
                    dataBinding.emptyTabState.text.text = if (viewState.tab == Tabs.ESTIMATE_DONE) {
                        StringInfo(R.string.estimate_list_tab_done_empty)
                    } else {
                        StringInfo(R.string.nothing_here_empty_state)
                    }

                    val emptyStateTab1 = dataBinding.emptyTabState.root

                    // With the new empty states on, invoices use the second tab empty view, whose
                    // image, header and description depend on the tab. Every other case keeps the
                    // first tab empty view.
                    if (viewState.newEmptyState && documentType == DocumentType.INVOICE) {

                        dataBinding.setEmptyStateTabImageRes(JobsR.drawable.ic_pictogram_invoices_empty_state)
                        dataBinding.setEmptyStateTabHeader(
                            when (viewState.tab) {
                                Tabs.UNPAID -> {
                                    StringInfo(R.string.invoice_list_empty_state_invoice_tab_unpaid_title)
                                }
                                Tabs.PAID -> {
                                    StringInfo(R.string.invoice_list_empty_state_invoice_tab_paid_title)
                                }
                                else -> ""
                            }
                        )

                        dataBinding.setEmptyStateTabDescription(
                            when (viewState.tab) {
                                Tabs.UNPAID -> {
                                    StringInfo(R.string.invoice_list_empty_state_invoice_tab_unpaid_description)
                                }
                                Tabs.PAID -> {
                                    StringInfo(R.string.invoice_list_empty_state_invoice_tab_paid_description)
                                }
                                else -> ""
                            }
                        )

                        dataBinding.emptyTabState2.root
                    } else {
                        emptyStateTab1
                    }

                }
            }
            // The empty view is set before the data, so the visibility checks below see the
            // matching empty view.
            adapter.updateEmptyStateView(emptyView)
            adapter.updateData(viewState.data)
            // Tabs show only when documents exist, the type has more than one tab and no search is
            // active.
            dataBinding.tabs.visibility =
                if (!viewState.originalEmpty &&
                    tabsValues.size > 1 && !viewState.searchState.isValidSearch)
                        View.VISIBLE else View.GONE

            // Applies the reset computed by the presenter's scans, on a tab change or when the
            // store first gets documents.
            if (viewState.resetScroll) {
                dataBinding.list.layoutManager?.scrollToPosition(0)
            }

            dataBinding.sorting = viewState.sorting
            // The order arrow is rotated 180 degrees for ascending and 0 for descending.
            dataBinding.sortContainer.orderTrigger.animate().rotation(
                if (viewState.sorting.sortOrder == DaoSort.ASC)
                    180f
                else
                    0f
            )

            // The sort bar is hidden when the store is empty, in bulk mode, or when the invoice
            // tab empty view is visible. That last check depends on updateEmptyStateView having
            // run above.
            dataBinding.sortContainer.root.visibility =
                if (viewState.originalEmpty || adapter.isInBulkMode)
                    View.GONE
                else if (dataBinding.emptyTabState2.root.isVisible) View.GONE else View.VISIBLE

            // The total row follows the same rule, with bulk mode swapped for an active search.
            dataBinding.totalContainer.visibility = if (viewState.originalEmpty ||
                viewState.searchState.isValidSearch)
                    View.GONE
                    else if (dataBinding.emptyTabState2.root.isVisible) View.GONE else View.VISIBLE

            // && binds tighter than ||, so bulk estimate actions are on for the pending tab, or
            // for any estimate search.
            enableEstimateBulkActions = viewState.tab == Tabs.ESTIMATE_PENDING ||
                documentType == DocumentType.ESTIMATE && viewState.searchState.isValidSearch

            // Search is offered only when at least one document exists.
            menuHelper.setVisible(JobsR.id.search, !viewState.originalEmpty)

            // Fills the alert from BannerState; both CTAs get an empty second argument, and their
            // clicks are read in bannerClicks.
            if (viewState.bannerState != null) {
                viewState
                    .bannerState
                    .run {
                        dataBinding.bannerAlertItem.visibility = View.VISIBLE
                        dataBinding.bannerAlertItem.onData(
                            ActionAlertData(
                                message = subtitle,
                                cta1 =
                                ActionAlertData.Cta(primaryCtaTitle, ""),
                                cta2 =
                                ActionAlertData.Cta(secondaryCtaTitle, ""),
                                customPictogram = ImageSource.Resource(pictogram),
                                title = title
                            )
                        )
                    }
            } else {
                dataBinding.bannerAlertItem.visibility = View.GONE
            }

            // Applies any list position captured on restore, now that data has been set.
            restoreListStateOnRender(dataBinding.list.layoutManager as LinearLayoutManager)

            // Inside main navigation the toolbar is hidden while the Compose empty state is
            // visible. The create button is hidden whenever that state is visible, since the
            // screen has its own create action.
            toolbar?.isGone = dataBinding.composeEmptyState.isVisible &&
                parentController is MainNavigation.Controller
            dataBinding.create.isGone = dataBinding.composeEmptyState.isVisible
        }

        /**
         * Builds the ViewModel for the current view. Most behaviour is delegated to Simple*
         * helpers bound to this adapter and data binding; the members below cover the
         * screen-specific parts.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
            AdapterViewModel<Document, ListItemDocumentBinding> by SimpleAdapterViewModel(adapter, BaseDocumentListPresenter.rowRenderFunc()),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            InfiniteScrollViewModel by SimpleInfiniteScrollViewModel(adapter),
            PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(activity!!),
            DeleteViewModel by SimpleDeleteViewModel(this@Controller, adapter = adapter),
            BannerViewModel by AutoBannerViewModel(dataBinding),
            AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(dataBinding.loadingPagination),
            MarkAsPaidViewModel by SimpleMarkAsPaidViewModel(activity!!, adapter),
            MarkAsSentViewModel by SimpleMarkAsSentViewModel(activity, adapter) {
            // The sort menu item; tracking runs after the click has been delivered.
            override val sortAndFilterClicks: Observable<Unit> =
                menuItemClicks(R.id.sort)
                    .map { Unit }
                    .doAfterNext {
                        presenter.trackAction(TrackingAction.ButtonTapped(Button.SORT_FILTER))
                    }

            // Search text changes from the menu helper; each change is tracked as a search tap
            // after delivery.
            override val filterDocument: Observable<Optional<String>> = filterViewChanges()
                .doAfterNext {
                    presenter.trackAction(TrackingAction.ButtonTapped(Button.SEARCH))
                }

            // publish().refCount() shares one click listener among all subscribers and removes it
            // when the last one unsubscribes.
            override val sortOrderClicks: Observable<Unit> =
                dataBinding
                    .sortContainer
                    .orderTrigger
                    .clicks()
                    .doAfterNext { presenter.trackAction(TrackingAction.ButtonTapped(Button.FLIP_SORT)) }
                    .publish()
                    .refCount()

            // Converts a selected position to its Tabs value and drops positions outside
            // tabsValues. For example, position 1 on invoices gives PAID.
            override val tabs = dataBinding.tabs.selections().map { it.position }
                .filter { it in tabsValues.indices }
                .map { tabsValues[it] }
                .publish()
                .refCount()

            // Warnings are shown as snackbars through the notification bus.
            override val showWarningMessage: Consumer<CharSequence> = RxUi.ui { Bus.Notification.send(Bus.Notification.Event.Snackbar(message = it)) }

            // Reports the create button's visible centre in screen coordinates.
            override val createDoc: Observable<Point> = dataBinding.create.clicks().map {
                val rect = Rect()
                dataBinding.create.getGlobalVisibleRect(rect)
                Point(rect.centerX(), rect.centerY())
            }

            // Row taps open the document; in bulk mode they select instead.
            override val editDoc: Observable<Pair<Document, Int>> = adapter.eventsWithAdapterItem { it.dataBinding.root.clicks() }
                .map { (adapterItem, _) -> adapterItem.item to adapterItem.holder.adapterPosition }
                .filter(ToggleDocumentSelection(this@Controller)::invoke)

            // The shared renderConsumer, so every render goes through renderState.
            override val render: Consumer<ViewState> = renderConsumer

            // Lazy, so the bulk menu streams are created only when bind reads them; bind reads
            // them only for estimates.
            override val bulkMarkAsApproved: Observable<Map<Int, Document>> by lazy {
                adapter.bulkModeMenuItemClicks(R.id.menu_estimate_approve)
            }
            override val bulkMarkAsDeclined: Observable<Map<Int, Document>> by lazy {
                adapter.bulkModeMenuItemClicks(R.id.menu_estimate_decline)
            }

            // Leaves bulk mode after a bulk status change finishes.
            override val bulkActionCompleted: Consumer<Unit> = Consumer { adapter.dismissBulkMode() }

            // The message is formatted with the number of selected documents.
            override fun showMarkEstimateStatusConfirmation(
                items: Map<Int, Document>,
                newStatus: Estimate.Status
            ): Observable<Boolean> {
                return activity!!.showConfirmationDialog(
                    title = StringInfo(R.string.document_bulk_mark_estimate_status_dialog_title),
                    message = StringInfo(
                        R.string.document_bulk_mark_estimate_status_dialog_message,
                        items.size
                    ),
                    positiveButton = StringInfo(R.string.document_bulk_mark_estimate_status_dialog_confirm_action)
                )
            }

            override fun showSortingDialog(currentSorting: DocumentSorting, years: List<Int>): Observable<DocumentSorting> =
                // The paid-date sort is offered when the tab row is hidden or the Paid tab is selected.
                activity!!.showDocumentSortDialog(
                    currentSorting,
                    years,
                    documentType,
                    dataBinding.tabs.visibility == View.GONE || tabsValues.getOrNull(dataBinding.tabs.selectedTabPosition) == Tabs.PAID
                )

            // Stores the total in the binding, and the layout renders it from there.
            override val renderTotal: Consumer<TotalState> = Consumer { total ->
                dataBinding.totalState = total
            }

            // switchMap drops the current banner stream when showBanner changes, so a false value
            // stops listening for taps. Only BANNER_TAP actions come out, as Unit.
            override fun quarantineDocs(showBanner: Observable<Boolean>): Observable<Unit> {
                return showBanner
                    .switchMap { shouldShow ->
                        if (shouldShow) {
                            this.showBanner(message = StringInfo(documentType.toZombieBanner()))
                                .filter { it == BannerViewModel.Action.BANNER_TAP }
                                .map { Unit }
                        } else {
                            Observable.empty<Unit>()
                        }
                    }
            }

            // Hides the alert view only; the preference write is done in the presenter's
            // bannerClicks.
            override fun removeBanner() {
                dataBinding.bannerAlertItem.visibility = View.GONE
            }

            // Lazy, so click listeners on the alert attach only when bind subscribes. The first
            // CTA maps to GOTO and the second to DISMISS.
            override val bannerClicks: Observable<BannerClicks> by lazy {
                dataBinding.bannerAlertItem.cta1Clicks()
                    .map { BannerClicks.GOTO }
                    .mergeWith(
                        dataBinding.bannerAlertItem.cta2Clicks()
                            .map { BannerClicks.DISMISS }
                    )
            }
        }
    }
}
