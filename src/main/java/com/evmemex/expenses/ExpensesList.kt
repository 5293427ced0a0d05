/*
 * Drives the expense list page: the Controller hosts the list, its adapter, toolbar and saved
 * scroll state, and the Presenter binds the ViewModel's streams. Data flows from the local expense
 * table, the stored sort preference, the search presenter's state and connectivity into ViewState
 * values that are pushed to render. Expenses are grouped under headers that carry subtotals in the
 * company currency. Further subscriptions handle export with a tax year picker, the sorting
 * dialog, a one-time tax year filter canvas, a multi-currency banner and swipe deletion. The tax
 * years list is shared across subscribers, and the published search state is connected only after
 * every stream that uses it is subscribed.
 */
package com.evmemex.expenses

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.RefreshViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageExpensesBinding
import com.evmemex.auth.isDemo
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.bindViewHolders
import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.formatExpense
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.BR
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.services.NappyService
import com.evmemex.page.CanvasInterstitial
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.pagination.neverFetchedStreamForUI
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterAfterFirst
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.toTriple
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onEmptyTrack
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.onSubscribeTrack
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.uipattern.bindNextPageCalls
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.filterOnline
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.forEntityList
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Groups the page's presenter, view model contract, list items, view state and controller.
 */
object ExpensesList {

    /**
     * Tracking calls and list deletion are delegated to the simple implementations named in the
     * supertype list, so this class only wires streams together inside bind.
     */
    class Presenter @JvmOverloads constructor(initialSearchQuery: String? = null) : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter<TrackingObject.InputList>(ScreenName.EXPENSE_LIST),
            ListDeletePresenter by SimpleListDeletePresenter() {

        internal val expenseDao: ExpenseDao               by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao         by LazyInjector.instance()
        private val paginationInfoDao: PaginationInfoDao by LazyInjector.instance()
        internal val apiManager: ApiManager               by LazyInjector.instance()
        private val rxNetwork: RxNetwork                 by LazyInjector.instance()
        private val apiService: NappyService             by LazyInjector.instance()
        private val featureDao: FeatureDao               by LazyInjector.instance()
        private val canvasDao: CanvasDao                 by LazyInjector.instance()

        /**
         * Export dialog events go through this separate tracker, which gets its own Dialog
         * trackable in bind, so they are reported apart from the screen's InputList trackable.
         */
        private val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.EXPENSE_LIST, false)
        /**
         * Server search for the given page: with no next-page URL (null or empty) it starts a new
         * search from the current sort key, order, tax year filter and query; otherwise it follows
         * the URL the previous page returned.
         */
        private val searchPresenter = SearchPresenter<Expense, ViewState>(expenseDao, initialSearchQuery) { viewState, (query, _, nextPageUrl) ->
            val sortKey = viewState.sorting.type.sortKey
            val order = viewState.sorting.order.key
            val taxYearFilter = viewState.sorting.taxYearFilter
            if (nextPageUrl.isNullOrEmpty()) {
                apiService.searchExpenses(sortKey, order, taxYearFilter, query)
            } else {
                apiService.searchExpensesNextPage(nextPageUrl!!)
            }.toObservable()
        }

        /**
         * Tax years offered by the sort and export dialogs. replay plus autoConnect starts the
         * request on the first subscriber and replays every emitted list to later ones, so the
         * server filters are fetched once per Presenter.
         */
        private val yearsStream: Observable<List<Int>> = apiService.getExpensesFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map {
                    it.years
                }
                // Use the locally stored tax years while waiting for the server's filters
                .switchWhileWaitingFirst(Observable.defer { getMinMaxExpenseTaxYearsStream() }, 1, TimeUnit.SECONDS)
                .onErrorResumeNext { error: Throwable ->
                    Timber.e(error, "Couldn't fetch expense year filters")
                    // On a server error the years come from the local min..max range instead, so
                    // the dialogs still get a list.
                    getMinMaxExpenseTaxYearsStream()
                }
                .replay()
                .autoConnect()

        override fun onCreate() {
            super.onCreate()
            // Registers the expense input list as this screen's trackable once the presenter is
            // created.
            provideTrackable(TrackingObject.InputList(InputType.EXPENSE))
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Provides the export selector dialog trackable before any export stream below can
            // present the dialog.
            dialogTrackingPresenter.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.EXPORT_TAX_YEAR_SELECTOR))

            // FAB clicks go through BindUnitToNone and expense clicks wrap the clicked id; either
            // Optional is passed as a nullable id to the edit page's create.
            subs += Observable.merge<Optional<String>>(
                    viewModel.fabClicks.map(BindUnitToNone),
                    viewModel.expenseClicks.map { it.toOptional() })
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditExpense.Controller.create(it.toNullable())))
                    }

            // Each swipe becomes a single-entity deletion request that keeps the list position,
            // handed to the delegated delete binding along with feature and canvas checks.
            val delete = viewModel.listDelete.map { (expense, position) -> EntitiesToBeDeleted(false, EntityToBeDeleted(expense, position)) }
            subs += bindDeleteListEntities(delete, featureDao, canvasDao, viewModel, this)

            // Each refresh re-runs the expense fetch; onTerminateEmitUnit ties the end of that
            // fetch to the error UI.
            subs += viewModel.bindRefreshes { apiManager.getExpenses().onTerminateEmitUnit(viewModel.errorUi) }

            // Published so that every consumer below shares one search subscription; nothing flows
            // until connect is called at the end of bind.
            val searchStateStream = searchPresenter.latestSearchState().publish()
            // Rebuilds the base ViewState when the local table switches between empty and
            // non-empty, when the search state changes after BooleanFirstCombiner, or when the
            // sort preference changes. The combined Boolean is what becomes originalEmpty, which
            // in turn drives exportEnabled.
            val viewStateSource = Observable.combineLatest(
                    expenseDao.all().async().takeResults()
                            .map { it.isEmpty() }
                            .distinctUntilChanged(),
                    searchStateStream.filterAfterFirst(IsNotValidSearch),
                    BooleanFirstCombiner)
                    .switchMap { originalEmpty ->
                        preferenceDao.get(I2GPreference.EXPENSE_SORTING).async().takeResults()
                                .map { sorting -> sorting to originalEmpty }
                    }
                    .map { (sorting, originalEmpty) -> ViewState(sorting, originalEmpty = originalEmpty) }
                    .switchMap { state ->
                        val sortingSubs = CompositeDisposable()
                        // Emits the new state first, then a copy for every sorting picked in the
                        // dialog or toggled. sortingSubs holds the tracking subscription and is
                        // disposed when switchMap moves to a newer state, so tracking
                        // subscriptions do not pile up across states. share lets bindNewSearch and
                        // the search stream use one upstream.
                        processSorting(viewModel, sortingSubs, state.sorting).map { sorting -> state.copy(sorting = sorting) }.startWith(state)
                                .doFinally { sortingSubs.dispose() }
                    }
                    .share()

            // Starts a new search when the filter text or view state changes; SameTaxYearFilter is
            // passed as the comparison for view states.
            subs += searchPresenter.bindNewSearch(viewModel.filter, viewStateSource, viewModel,
                    SameTaxYearFilter, this)

            // Each trigger rereads the local expenses under the current sorting (and its tax year):
            // online those of the search's ids, offline those matching its text.
            val search = Observable.combineLatest(
                    viewStateSource, searchStateStream, rxNetwork.connectedChanges(), toTriple())
                    .switchMap(SearchStateMapper(this))
                    .share()

            // Adds the never-fetched flag from the expense pagination info to each searched state,
            // so render can tell an empty list that was never loaded from one that is really
            // empty.
            val dataStream = Observable.combineLatest(
                    search,
                    paginationInfoDao.getFor(PaginationInfo.EntityType.EXPENSE).async()
                            .map { it.result.toOptional() }
                            .neverFetchedStreamForUI(),
                    ViewStateWithNeverFetched)
                    .share()

            // Every combined state, including ones that differ only in the never-fetched flag, is
            // sent to render.
            subs += dataStream.bind(viewModel.render)

            // Tax year filter canvas
            subs += dataStream.switchMap {
                // On each data emission, reads the tax year filter feature once and the
                // shown-before preference once, and combines them with WriteAllowedNotShown; only
                // a true result opens the canvas.
                Observable.zip(
                        featureDao.getByFeatureName(Feature.Name.TAX_YEAR_FILTER).async()
                                .map(QueryResultToOptionalFeature)
                                .firstOrError()
                                .toObservable(),
                        preferenceDao.get(I2GPreference.TAX_YEAR_FILTER_CANVAS_SHOWED_BEFORE).async()
                                .takeSingleResult()
                                .toObservable(),
                        WriteAllowedNotShown)
            }.filterTrue().subscribe {
                // Stores the shown-before flag, the preference read in the zip above, and then
                // navigates to the tax year filter interstitial for this screen.
                preferenceDao.put(I2GPreference.TAX_YEAR_FILTER_CANVAS_SHOWED_BEFORE, true).asyncSubscribe()
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(KnownCanvases.taxYearFilter(ScreenName.EXPENSE_LIST))))
            }

            // Infinite scroll asks the search presenter for the next page using the latest search
            // state.
            subs += viewModel.bindNextPageCalls(search) { state -> searchPresenter.processNextPageSearch(state, viewModel) }

            // Multicurrency banner
            subs += preferenceDao.get(I2GPreference.EXPENSE_MULTI_CURRENCY_BANNER_DISMISSED).async().takeResults().filterNotTrue().switchMapSingle {
                // Runs only while the banner has not been dismissed: each time the preference is
                // re-read as not true, the table is checked once for more than one currency. If it
                // has several, the banner names the company currency code.
                expenseDao.hasMultipleCurrencies().async().takeSingleResult()
            }
            .filterTrue()
            .switchMap {
                viewModel.showBanner(StringInfo(R.string.expense_list_multi_currency_message, Locales.companyCurrency.currencyCode))
            }
            .subscribe { action ->
                when (action) {
                    // A tap opens the support article through a deep link.
                    BannerViewModel.Action.BANNER_TAP ->
                        DeepLink("https://support.example/hc/articles/115000630632").executeAction()
                    // Dismissal stores the preference, which is the source stream of this chain.
                    BannerViewModel.Action.DISMISS ->
                        preferenceDao.put(I2GPreference.EXPENSE_MULTI_CURRENCY_BANNER_DISMISSED, true).asyncSubscribe()
                }
            }

            // Auto pagination uses the expense pagination info, separately from the search-driven
            // next page calls.
            subs += viewModel.bindAutoPaginationForEntity(PaginationInfo.EntityType.EXPENSE)

            // Export clicks are tracked, then pass only if the expenses feature allows it and the
            // device is online. withLatestFrom drops clicks made before yearsStream has emitted.
            // The dialog gets -1 followed by the years, and its presentation, OK and cancel are
            // tracked on the dialog tracker. The picked value goes to ExportExpenses, whose result
            // feeds the confirmation dialog.
            subs += viewModel.exportClicks
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EXPORT))
                    .filterByFeature(Feature.Name.EXPENSES, featureDao, canvasDao)
                    .filterOnline(rxNetwork, viewModel)
                    .withLatestFrom(yearsStream, takeSecond())
                    .switchMap { years ->
                        viewModel.showExportDialog(listOf(-1) + years)
                                .onSubscribeTrack(dialogTrackingPresenter, TrackingAction.Presented())
                                .onNextTrack(dialogTrackingPresenter, null, null) { _: Int -> TrackingAction.ButtonTapped(InputIdentifier.Button.OK) }
                                .onEmptyTrack(dialogTrackingPresenter, TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
                    }
                    .switchMap(ExportExpenses(this, viewModel))
                    .bind(viewModel.showExportConfirmationDialog)

            // Adapter view holders are bound into the same subscriptions, so they are disposed
            // with the rest of bind.
            viewModel.bindViewHolders(subs)

            // Connects the published search state last so that none of the subscribers above
            // misses its first emission; the connection is disposed with subs.
            subs += searchStateStream.connect()
        }

        /**
         * Local fallback for the years: min and max tax years from the table, expanded to a full
         * range. For example, 2019 and 2021 give [2019, 2020, 2021]; if min is greater than max
         * the list is empty.
         */
        private fun getMinMaxExpenseTaxYearsStream(): Observable<List<Int>> {
            return expenseDao.getMinMaxExpenseTaxYears().async().takeResults()
                    .map { (minYear, maxYear) ->
                        (minYear..maxYear).toList()
                    }
        }

        /**
         * Returns the list rows and a grand total. Expenses are grouped by category when sorting
         * by category, otherwise by formatted date. The map keeps first-seen order, and every
         * group becomes a header followed by its expenses. Example, by category: A Fuel 500
         * company currency, B no category 300 company currency, C Fuel 200 other currency gives
         * [Fuel 500, A, C, no-category 300, B] with total 800. C is listed but not summed.
         */
        internal fun expenseGrouping(expenses: List<Expense>, sortType: Expense.SortType): Pair<List<ExpensesList.Item>, Long> {
            var total = 0L
            val mapping = mutableMapOf<String, MutableList<Expense>>()
            expenses.forEach {
                val expense = it
                val header = when (sortType) {
                    // A null category falls into the "" group, which is later labelled with the
                    // no-category string.
                    Expense.SortType.CATEGORY -> expense.content.category ?: ""
                    else -> expense.content.date.formatExpense(Locales.app)
                }
                // Expenses with the same header join one group even when they are not next to each
                // other in the input, so the input order only decides group order and order within
                // groups.
                mapping.getOrPut(header) { mutableListOf() }.add(expense)
            }

            // Each group contributes its header row and then its expense rows, in input order.
            val list = mapping.flatMap {
                val expenses = it.value.map(Item::ExpenseItem)
                // Only expenses in the company currency count towards the subtotal
                val gg = expenses.filter { expense ->
                    expense.expense.content.currency.toString() == Locales.companyCurrency.toString()
                }
                var subtotal = 0L
                // Currencies are compared by their toString forms; with no matching expense the
                // subtotal stays 0 and the header still appears.
                if(gg.isNotEmpty()) {
                    subtotal = gg.foldRight(0L) { expense, acc -> acc + expense.expense.content.total }
                }
                total += subtotal
                // isNotBlank means a whitespace-only category also gets the no-category label.
                listOf<ExpensesList.Item>(ExpensesList.Item.CategoryItem(when {
                    it.key.isNotBlank() -> it.key
                    else -> StringInfo(R.string.expense_category_no_category)
                }, subtotal)) + expenses
            }
            // The total is the sum of the group subtotals, so it also excludes other currencies.
            return Pair(list, total)
        }

        /**
         * Returns the sortings chosen on this page, starting from initialSorting. Every choice is
         * tracked on the sort and filter screen through subs, which the caller disposes.
         */
        private fun processSorting(viewModel: ViewModel, subs: CompositeDisposable, initialSorting: Expense.Sorting): Observable<Expense.Sorting> {

            // Holds the current sorting so each dialog opening or order toggle starts from the
            // latest choice rather than the initial one.
            val sorting = BehaviorSubject.createDefault<Expense.Sorting>(initialSorting)

            // A sort tap opens the dialog with the current sorting and the latest years; a newer
            // tap replaces a dialog still pending.
            val sortAndFilterStream = viewModel.sort
                    .withLatestFrom(yearsStream, sorting, toTriple())
                    .switchMap { (_, years, currentSorting) ->
                        viewModel.showSortingDialog(currentSorting, years)
                    }

            // An order tap maps the current sorting through ToggledOrderMapper;
            // distinctUntilChanged drops results equal to the previous one.
            val orderStream = viewModel.order
                    .withLatestFrom(sorting) { _, currentSorting -> currentSorting }
                    .map(ToggledOrderMapper)
                    .distinctUntilChanged()

            // Tags each choice with the button it came from, so OK and sort-order taps are
            // reported with the selected sorting as extra data.
            subs += Observable.merge(
                    sortAndFilterStream.map { Pair(it, InputIdentifier.Button.OK) },
                    orderStream.map { Pair(it, InputIdentifier.Button.SORT_ORDER) }
            ).subscribe {
                val (selectedSorting, button) = it
                trackAction(TrackingAction.ButtonTapped(button).apply { screenName = ScreenName.EXPENSE_SORT_FILTER },
                        extraDataMapping = SortingTrackingExtras(selectedSorting))
            }

            // Feeding each emitted sorting back into the subject is what keeps the next dialog or
            // toggle in step with the last choice.
            return Observable.merge(sortAndFilterStream, orderStream)
                    .doOnNext { sort ->
                        sorting.onNext(sort)
                    }
        }
    }


    /**
     * View-side contract: input streams the presenter subscribes to, consumers it pushes into, and
     * dialogs it opens and waits on.
     */
    interface ViewModel
        : AdapterViewModel<Item, ViewDataBinding>,
            ErrorViewModel,
            LoadingViewModel,
            RefreshViewModel,
            AutoPaginationIndicatorViewModel,
            BannerViewModel,
            DeleteViewModel,
            InfiniteScrollViewModel {
        // Emits the id of the tapped expense.
        val expenseClicks: Observable<String>
        val fabClicks: Observable<Unit>
        val sort: Observable<Unit>
        val order: Observable<Unit>
        val listDelete: Observable<Pair<Expense, Int>>
        val exportClicks: Observable<Unit>

        // Search text from the menu; an empty Optional stands for no filter text.
        val filter: Observable<Optional<String>>

        // Receives every combined state, including grouped rows and the never-fetched flag.
        val render: Consumer<ViewState>

        // Receives the text produced by the export step for the confirmation dialog.
        val showExportConfirmationDialog: Consumer<String>

        // Emits the picked value from the given list; the presenter treats completion without a
        // value as cancel.
        fun showExportDialog(years: List<Int>) : Observable<Int>

        // Emits the sorting chosen in the dialog, starting from the current sorting and offering
        // the given years.
        fun showSortingDialog(currentSorting: Expense.Sorting, years: List<Int>) : Observable<Expense.Sorting>
    }

    /**
     * Rows of the list: a header with its subtotal, or a single expense.
     */
    sealed class Item {
        class CategoryItem(val category: CharSequence, val total: Long) : Item()
        class ExpenseItem(val expense: Expense) : Item()
    }

    /**
     * Full input to render. data and sumOfTotal default to empty and 0 until the search step fills
     * them in, and neverFetched stays null until the pagination info is combined.
     */
    data class ViewState(val sorting: Expense.Sorting,
                         val data: List<Item> = listOf(),
                         val originalEmpty: Boolean,
                         val sumOfTotal: Long = 0,
                         val searchState: SearchState = SearchState(null),
                         val neverFetched: Boolean? = null,
                         private val isDemo: Boolean = Session.currentAccount.isDemo) {
        /**
         * Export is offered only for non-demo accounts when originalEmpty is false.
         */
        val exportEnabled
            get() = isDemo.not() && originalEmpty.not()
    }

    /**
     * The page requires read access to the expenses feature, and ListStateManagerDelegate keeps
     * the scroll position across view recreation.
     */
    class Controller @JvmOverloads constructor(args: Bundle? = null) : BaseDataBindingController<ViewModel, PageExpensesBinding>(args), BlockupPage, ListStateManager by ListStateManagerDelegate() {

        /**
         * Query from the create arguments, or null when there are no arguments or none was given.
         */
        private val initialSearchQuery = args?.getString(ARGS_INITIAL_QUERY)

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(Feature.Name.EXPENSES to Feature.Toggle.READ)

        override val layoutId = R.layout.page_expenses

        /**
         * The presenter receives the same initial query, so its first search matches the search
         * text shown in the menu.
         */
        override val presenter = Presenter(initialSearchQuery)

        override val menuResId = R.menu.expenses_list

        /**
         * The adapter's layout and id functions get the current data cast to a list of Items.
         */
        internal val adapter = RxDataAdapter<Item, ViewDataBinding>(
                { data, i -> layout(data as List<Item>, i) },
                { data, i -> id(data as List<Item>, i) })

        private val recyclerView by bindView<RecyclerView>(R.id.list)

        override val toolbarTitle by bindString(R.string.toolbar_title_expenses)

        internal val fab by bindView<View>(R.id.create)

        /**
         * Pre-fills the menu search box so the visible query matches the presenter's initial
         * search.
         */
        init {
            if (initialSearchQuery != null) {
                menuHelper.setSearchQuery(initialSearchQuery)
            }
        }


        companion object {
            private val ARGS_INITIAL_QUERY = "args_initial_query"
            private val ARGS_FOR_ROOT_CONTROLLER = "args_for_root_controller"

            /**
             * Builds the arguments this controller reads back: the initial query, and whether the
             * page opens as a root page with a hamburger or as a pushed page with a back arrow.
             */
            fun create(initialQuery: String?, forRootController: Boolean): Controller {
                val args = Bundle().apply {
                    putString(ARGS_INITIAL_QUERY, initialQuery)
                    putBoolean(ARGS_FOR_ROOT_CONTROLLER, forRootController)
                }
                return Controller(args)
            }
        }

        /**
         * Captures the saved list state so it can be applied when the list is shown again.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            captureListState(savedViewState)
        }

        /**
         * Saves the LinearLayoutManager state; this cast requires the list to use that layout
         * manager.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * Attaches the adapter once the view exists, with swipe-to-delete gated by the expenses
         * feature and postCreateViewFilter, and dividers for entity lists.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            adapter.attach(this, recyclerView,
                    touchHelperCallback = DeleteItemTouchHelperCallback(Feature.Name.EXPENSES,
                            filter = postCreateViewFilter),
                    itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!, true)))
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            // A missing flag counts as true, so pages whose arguments do not contain it show the
            // hamburger.
            if (args.getBoolean(ARGS_FOR_ROOT_CONTROLLER, true)) {
                enableToolbarHamburger(toolbar)
            } else {
                enableToolbarBack(toolbar)
            }
        }

        /**
         * Each call builds a new ControllerViewModel around this controller.
         */
        override fun viewModel(): ViewModel = ControllerViewModel(this)
    }
}
