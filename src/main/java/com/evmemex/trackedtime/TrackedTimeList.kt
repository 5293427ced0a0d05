/*
 * Drives the tracked-time list screen: a tabbed list of entries, a bottom sheet that hosts the
 * create controller, and a presenter that turns user input and stored data into render calls. The
 * controller hosts the views. It keeps the create sheet and the add button in step with the
 * sheet's edit state, and saves and restores tab, scroll, sheet and button state. The presenter
 * combines tab changes, search state, connectivity and database queries into one ViewState stream
 * for the list and a separate TotalState stream for the summed duration. Sorting comes first from
 * an optional argument, then from a preference kept per tab, and changes through a dialog or an
 * order toggle. bind connects its two published streams only at its end, after every subscriber is
 * attached.
 */
package com.evmemex.trackedtime

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.controller.ControllerEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.evmemex.AdapterViewModel
import com.evmemex.rx.Bus
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.app.databinding.PageTrackedTimeListBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.getTopController
import com.evmemex.datastore.toggle
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.model.TrackedTimeHeaderMap
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterNotConnected
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.pagination.neverFetchedStreamForUI
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterAfterFirst
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeSecond
import com.evmemex.rx.takeUntilFirst
import com.evmemex.rx.toOptional
import com.evmemex.rx.toTriple
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.uipattern.bindNextPageCalls
import com.evmemex.utils.RxBottomSheetCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.MarkDoneAndDeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.forEntityList
import com.evmemex.widget.setupTabs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

object TrackedTimeList {

    /**
     * Owns the create sheet's child router and behavior, and hands list-scroll and tab state to
     * the delegates. Rendering itself goes through the view model built in viewModel().
     */
    class Controller :
            BaseDataBindingController<ViewModel, PageTrackedTimeListBinding>,
            BlockupPage,
            ListStateManager {

        // extras
        private val initialSearchQuery: String? = args.getString(ARG_INITIAL_QUERY)
        /**
         * A missing value or a value of another type becomes null through the safe cast. The
         * presenter then falls back to the sorting stored for the selected tab.
         */
        private val initialSorting: Time.Sorting? = args.getSerializable(ARG_INITIAL_SORTING) as? Time.Sorting

        // create tracked time views
        private lateinit var createSheetController: TrackedTimeCreate.Controller
        /**
         * Last state seen from the create sheet. It stays null until the first emission.
         * handleBack reads it, and the sheet subscription compares against it to spot a change
         * from modified to unmodified.
         */
        private var createSheetViewState: TrackedTimeCreate.ViewState? = null
        /**
         * Created once per controller and registered again on each new behavior in
         * setupCreateSheet. Observers of createSheetChanges therefore keep the same source when
         * the view is recreated.
         */
        private val createSheetCallback: RxBottomSheetCallback = RxBottomSheetCallback()
        /**
         * Null until setupCreateSheet runs, which is why every access goes through a safe call.
         */
        internal var createSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

        // misc views
        internal val adapter =
                RxDataAdapter<TrackedTime, ListItemTimeItemBinding>(
                        layoutId = R.layout.list_item_time_item
                )

        // decorations
        internal val headerDecoration = TrackedTimeListHeaderDecoration()

        // delegate implementations
        private val listStateDelegate = ListStateManagerDelegate()

        /**
         * Holds the TabLayout given in setTabs. That must happen before the save and restore calls
         * reach it.
         */
        private val tabStateDelegate = TabStateManagerDelegate()

        // res bindings
        private val pendingClientNameHeader by bindString(R.string.tracked_time_client_not_available)

        // boilerplate
        override val layoutId: Int = R.layout.page_tracked_time_list
        /**
         * Built at construction with the extras and the header label, so the first tab emission in
         * bind can use initialSorting.
         */
        override val presenter = Presenter(initialSearchQuery, initialSorting, pendingClientNameHeader)
        override val toolbarTitle: String by bindString(R.string.toolbar_title_tracked_time)
        override val menuResId = R.menu.generic_search
        /**
         * The page declares only read access here; permission to create is checked separately in
         * the presenter's add-button handling.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.TRACKED_TIME to Feature.Toggle.READ)

        constructor(args: Bundle? = null) : super(args) {
            // Pushes the starting query into the menu helper so the search field opens filled. The
            // same query also seeds the presenter's search.
            initialSearchQuery?.let { menuHelper.setSearchQuery(it) }
        }

        /**
         * Order matters: the sheet is set up first, then the tabs are built and handed to the tab
         * delegate, so that restoring view state later finds both the behavior and the tab layout.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // change bottom sheet tag so background views with scrolling list are not included in scrolling calculation for bottom sheet
            dataBinding.createSheet.tag = R.string.ignore_scrolling_view_with_bottom_sheet_behavior

            setupCreateSheet()
            // Tabs are built from the enum labels in declaration order, UNBILLED then BILLED.
            dataBinding.tabs.setupTabs(Tab.values().map { it.label })
            setTabs(dataBinding.tabs)

            // Both row predicates in the swipe callback accept any row, so neither swipe action is
            // blocked for a single entry here.
            adapter.attach(
                    controller = this,
                    recyclerView = dataBinding.list,
                    touchHelperCallback =
                    MarkDoneAndDeleteItemTouchHelperCallback(
                            Feature.Name.TRACKED_TIME,
                            { _, _ -> true },
                            { _, _ -> true },
                            R.drawable.ic_bill_to
                    ),
                    itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!, true))
            )

            // Set before the decoration is added, so header rows for entries without a client name
            // use this label from their first draw.
            headerDecoration.pendingClientName = pendingClientNameHeader
            dataBinding.list.addItemDecoration(headerDecoration)
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            // The flag defaults to true, so a controller built without it shows the hamburger.
            // create passes false when the page is pushed on top of another one, which shows a
            // back arrow instead.
            if (args.getBoolean(ARGS_FOR_ROOT_CONTROLLER, true)) {
                enableToolbarHamburger(toolbar)
            } else {
                enableToolbarBack(toolbar)
            }
        }

        override fun viewModel(): ViewModel = TrackedTimeListControllerViewModel(this)

        /**
         * Reuses the child router's root controller when it already exists, as after a restore.
         * Otherwise it installs a new create controller with skipBackstack = true. The top
         * controller is then cast, which assumes this router only ever holds that type.
         */
        private fun setupCreateSheet() {
            val childRouter = getChildRouter(dataBinding.createSheet)

            // only swap if not already present
            val hadRootController = childRouter.hasRootController()

            if (!hadRootController) {
                childRouter.setRoot(RouterTransaction.with(TrackedTimeCreate.Controller.create(skipBackstack = true)))
            }

            createSheetController = childRouter.getTopController() as TrackedTimeCreate.Controller

            // A new behavior is taken from the sheet view each time the view is created. The
            // shared callback and the hidden starting state are applied to it below.
            createSheetBehavior = BottomSheetBehavior.from(dataBinding.createSheet)

            // start hidden, with the callback feeding createSheetChanges()
            createSheetBehavior?.run {
                setBottomSheetCallback(createSheetCallback)
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Set sheet screen state based on view state.
            val viewStateChanges = createSheetController.viewStateChanges().share()

            // If view was not restored, initialize sheet state based on child.
            if (!hadRootController) {
                // Runs only on a fresh setup. The first sheet state decides the starting position:
                // a modified entry opens collapsed, an untouched one stays hidden. On a restore,
                // onRestoreViewState sets the position from the bundle instead.
                viewStateChanges
                        .take(1)
                        .subscribe {
                            if (it.isModified) {
                                if (createSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                                    createSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            } else {
                                if (createSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
                                    createSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                                }
                            }
                        }
            }

            // Ends at the first DETACH. The shared viewStateChanges also feeds the one-shot
            // initial check above.
            viewStateChanges
                    .takeUntilFirst(lifecycle().filterFirst { it == ControllerEvent.DETACH })
                    .subscribe {
                        // Read before createSheetViewState is overwritten. For example, a previous
                        // state with isModified true followed by one with false hides the sheet
                        // below, while false followed by false leaves the position alone.
                        val wasModified = createSheetViewState?.isModified == true
                        createSheetViewState = it // Capture state for easy access

                        val isModified = it.isModified

                        // Hide FAB while the create sheet holds unsaved changes
                        dataBinding.create.visibility = if (isModified) View.GONE else View.VISIBLE

                        // Toggle drag/flick a-bility
                        createSheetBehavior?.run {
                            // While the sheet holds unsaved input it can be neither hidden nor
                            // skipped past collapsed, so a swipe cannot throw the input away. Once
                            // unmodified, it can be dismissed, and dragging down from expanded
                            // goes straight to hidden.
                            isHideable = isModified.not()
                            skipCollapsed = isModified.not()
                            // An entry saved or discarded leaves nothing to show: the sheet goes.
                            if (wasModified && !isModified) state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

            // Maximize expanded sheet when the create sheet asks for it.
            createSheetController
                    .maximizeChanges()
                    .takeUntilFirst(lifecycle().filterFirst { it == ControllerEvent.DETACH })
                    .filter { createSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED }
                    .subscribe { createSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        }

        /**
         * Back is consumed only while the sheet is expanded. It then collapses when there are
         * unsaved changes, or hides when there are none. In every other state back goes to the
         * superclass.
         */
        override fun handleBack(): Boolean {
            return if (createSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                // Collapse sheet
                createSheetBehavior?.state = if (createSheetViewState?.isModified == true) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
                true
            } else {
                super.handleBack()
            }
        }

        /**
         * The two bundle keys written here must match the ones read in onRestoreViewState.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)

            // save tab state
            saveTabViewState(view, outState)

            // save list state
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)

            // save create sheet state
            if (createSheetController.shouldSkipBackstack) {
                // When the create controller skips the backstack, the sheet is saved as hidden
                // whatever its current position.
                outState.putInt("stateCreateSheet", BottomSheetBehavior.STATE_HIDDEN)
            } else {
                // Nothing is written when the behavior is still null.
                createSheetBehavior?.run { outState.putInt("stateCreateSheet", state) }
            }

            // save FAB state
            outState.putInt("stateFabVisibility", dataBinding.create.visibility)
        }

        /**
         * Tab and list state are restored through the delegates. The list position is only
         * captured here and applied later through restoreListStateOnRender. Sheet position and
         * button visibility are read back from the keys written in onSaveViewState.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)

            // restore tab state
            restoreTabViewState(view, savedViewState)

            // restore list state if needed
            captureListState(savedViewState)

            // restore create sheet
            createSheetBehavior?.run { state = savedViewState.getInt("stateCreateSheet") }

            // restore FAB state
            dataBinding.create.visibility = savedViewState.getInt("stateFabVisibility")
        }

        /**
         * share lets several subscribers use one subscription to the callback's stream.
         */
        fun createSheetChanges(): Observable<RxBottomSheetCallback.CallbackData> = createSheetCallback.asObservable().share()

        /**
         * These members only forward to the list and tab delegates, which keep the state between
         * save, capture and render.
         */
        override fun captureListState(savedState: Bundle) = listStateDelegate.captureListState(savedState)

        override fun restoreListStateOnRender(layoutManager: LinearLayoutManager) = listStateDelegate.restoreListStateOnRender(layoutManager)

        fun restoreTabViewState(view: View, savedViewState: Bundle) = tabStateDelegate.restoreTabViewState(view, savedViewState)

        override fun saveListState(layoutManager: LinearLayoutManager, out: Bundle) = listStateDelegate.saveListState(layoutManager, out)

        fun saveTabViewState(view: View, outState: Bundle) = tabStateDelegate.saveTabViewState(view, outState)

        fun setTabs(layout: TabLayout) { tabStateDelegate.tabs = layout }

        companion object {

            private const val ARG_INITIAL_SORTING = "initialSorting"
            private const val ARG_INITIAL_QUERY = "initialQuery"
            private const val ARGS_FOR_ROOT_CONTROLLER = "args_for_root_controller"

            /**
             * Stores all three values in the arguments, nulls included. The property initializers
             * read them back, and the root flag picks hamburger or back in setupToolbar.
             */
            fun create(initialSearchQuery: String? = null, initialSorting: Time.Sorting? = null, forRootController: Boolean = true) =
                    Controller(Bundle().apply {
                        putString(ARG_INITIAL_QUERY, initialSearchQuery)
                        putSerializable(ARG_INITIAL_SORTING, initialSorting)
                        putBoolean(ARGS_FOR_ROOT_CONTROLLER, forRootController)
                    })
        }
    }

    /**
     * The full render state for the list. resetScroll is computed in the presenter's scan, and
     * pageEmpty and neverFetched are added in the last combine step.
     */
    data class ViewState(
        val tab: Tab = Tab.UNBILLED,
        val sorting: Time.Sorting = Time.Sorting(),
        val data: List<TrackedTime> = emptyList(),
        val pageEmpty: Boolean = true,
        val neverFetched: Boolean? = null,
        val resetScroll: Boolean = false, // Event used for rendering updated scroll position
        val searchState: SearchState = SearchState(),
        val trackedTimeHeaderMap: TrackedTimeHeaderMap = TrackedTimeHeaderMap()
    ) {
        /**
         * During a valid search this gives null, so the queries do not filter on billed status and
         * results span both tabs. Otherwise UNBILLED gives false and BILLED gives true.
         */
        val onlyShowBilled: Boolean? get() {
            return if (!searchState.isValidSearch) {
                when (tab) {
                    Tab.UNBILLED -> false
                    Tab.BILLED -> true
                }
            }
            else null
        }
    }

    /**
     * Rendered apart from ViewState. isLoading is true only for the placeholder shown while the
     * sum query has not yet answered.
     */
    data class TotalState(
        val totalDuration: Long = 0L,
        val isLoading: Boolean = false
    )

    /**
     * Each tab stores its own sorting preference, so switching tabs loads that tab's last sorting.
     */
    enum class Tab(val label: CharSequence, val sorting: I2GPreference<Time.Sorting>) {
        UNBILLED(
                label = StringInfo(R.string.tracked_time_tab_unbilled),
                sorting = I2GPreference.TRACKED_TIME_SORTING_UNBILLED
        ),
        BILLED(
                label = StringInfo(R.string.tracked_time_tab_billed),
                sorting = I2GPreference.TRACKED_TIME_SORTING_BILLED
        )
    }

    /**
     * The surface the presenter binds to: consumers it pushes state into and streams of user input
     * it reads.
     */
    interface ViewModel :
            AdapterViewModel<TrackedTime, ListItemTimeItemBinding>,
            ErrorViewModel,
            RefreshViewModel,
            com.evmemex.ViewModel,
            AutoPaginationIndicatorViewModel,
            DeleteViewModel,
            InfiniteScrollViewModel {
        val render: Consumer<ViewState>
        val renderTotal: Consumer<TotalState>
        val showRefreshErrorUi: io.reactivex.functions.Consumer<Throwable>
        val expandCreateSheet: Consumer<Unit>
        val detailClicks: Observable<Pair<TrackedTime, Int>>
        val createClicks: Observable<Unit>
        val tabChanges: Observable<Tab>
        val sortAndFilterClicks: Observable<Unit>
        val sortOrderClicks: Observable<Unit>
        val filterChanges: Observable<Optional<String>>
        val markBilled: Observable<TrackedTime>

        /**
         * Expected to emit the sorting the user picks. It receives the current sorting and the
         * year list from yearsStream.
         */
        fun showSortingDialog(currentSorting: Time.Sorting, years: List<Int>): Observable<Time.Sorting>
    }

    /**
     * Stateless apart from initialSorting, which is cleared after its first use, and the search
     * presenter. Each bind call builds a new set of streams into the given subscriptions.
     */
    class Presenter(initialSearchQuery: String?,
                    private var initialSorting: Time.Sorting?,
                    internal val pendingClientNameHeader: String) :
            com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter(ScreenName.TRACKED_TIME_LIST),
            ListDeletePresenter by SimpleListDeletePresenter() {
        // data access
        private val timeDao: TimeDao by LazyInjector.instance()
        internal val trackedTimeDao: TrackedTimeDao by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val paginationInfoDao: PaginationInfoDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val canvasDao: CanvasDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val apiService: NappyService by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()

        /**
         * Builds the remote search request. A null or empty next-page URL starts a first-page
         * search with sort key, direction, year filter and query; otherwise the stored URL fetches
         * the following page.
         */
        private val searchPresenter = SearchPresenter<Time, ViewState>(timeDao, initialSearchQuery) { viewState: ViewState, searchState: SearchState ->
            val sortKey = viewState.sorting.type.sortKey
            val sortDirection = viewState.sorting.order.key
            val yearFilter = viewState.sorting.yearFilter
            val query = searchState.searchQuery
            val nextPageUrl = searchState.nextPageUrl

            val request = if (nextPageUrl.isNullOrEmpty()) {
                apiService.searchTimeEntries(sortKey, sortDirection, yearFilter, query)
            } else {
                apiService.searchTimeEntriesNextPage(nextPageUrl!!)
            }

            request.toObservable()
        }

        // years offered in the sorting dialog; falls back to the local data range while the remote call is slow or failing
        private val yearsStream: Observable<List<Int>> = apiService.getTrackedTimeFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { it.years }
                .switchWhileWaitingFirst(
                        Observable.defer { getMinMaxYearsStream() },
                        1,
                        TimeUnit.SECONDS
                )
                .onErrorResumeNext { err: Throwable ->
                    Timber.e(err, "Couldn't fetch tracked time year filters")
                    // Used when the remote call fails after logging. The local range is always
                    // loaded lazily through defer or this fallback. replay with autoConnect below
                    // lets later sorting dialogs receive the years without a new remote call.
                    getMinMaxYearsStream()
                }
                .replay()
                .autoConnect()

        /**
         * Wires every input and output for one view model. tabChanges and searchState are
         * published and connected only at the end, so none of their emissions are missed by the
         * streams built in between.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Registers the list as the tracked input type before any tracked events below are
            // sent.
            provideTrackable(TrackingObject.InputList(InputType.TRACKED_TIME))

            // -- ADD BUTTON HANDLING -- //
            viewModel.createClicks
                    .withLatestFrom(featureDao
                            .isFeatureAllowed(Feature.Name.TRACKED_TIME, Feature.Toggle.WRITE, true)
                            .async()
                            .takeResults(),
                            takeSecond<Unit, Boolean>())
                    .onNextTrack(trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_INPUT))
                    .share()
                    .run {
                        // The tracked clicks are shared so both branches get every click. When
                        // writing is allowed the sheet expands; otherwise the feature's deep link
                        // is resolved and run.
                        filterTrue()
                                .map { Unit }
                                .bind(viewModel.expandCreateSheet)
                                .run(subs::plusAssign)

                        // creating is not allowed: follow the feature's deep link
                        filterNotTrue()
                                .switchMap {
                                    // switchMap drops a deep-link lookup still pending from an
                                    // earlier click.
                                    canvasDao.getDeepLinkFor(Feature.Name.TRACKED_TIME)
                                }
                                .subscribe { deepLink ->
                                    deepLink.executeAction()
                                }
                                .run(subs::plusAssign)
                    }

            // -- DETAIL HANDLING -- //
            viewModel.detailClicks
                    .onNextTrack(
                            extraDataMapping = { (trackedTime, _) ->
                                { data: MutableMap<String, Any> -> data["tracked_time_id"] = trackedTime._id }
                            },
                            trackingActionGenerator = { TrackingAction.ListItemTapped(it.second) }
                    )
                    .subscribe { (trackedTime, _) ->
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(com.evmemex.trackedtime.detail.TrackedTimeDetail.Controller.create(trackedTime._id)))
                    }
                    .run(subs::plusAssign)

            // -- MARK BILLED HANDLING -- //
            viewModel.markBilled
                    .subscribe { time ->
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(TimeBillToInvoice.Controller.create(com.evmemex.datastore.model.TimeType.TRACKED_TIME, null, time._id)))
                    }
                    .run(subs::plusAssign)

            // -- MARK DONE AND DELETE HANDLING -- //
            subs += bindDeleteListEntities(viewModel.deleteTrigger, featureDao, canvasDao, viewModel, this)

            // bind "pull to refresh" calls to data store
            subs += viewModel.bindRefreshes {
                // Each pull-to-refresh reloads tracked times from the API, with showRefreshErrorUi
                // given as the consumer for errors.
                apiManager.getTrackedTimes().onTerminateEmitUnit(viewModel.showRefreshErrorUi)
            }

            // Published so that initialViewState, tabData and the search binding share one
            // upstream subscription. Nothing flows until connect at the end of bind.
            val tabChanges = viewModel.tabChanges.publish()
            // The same applies to the search state stream. tabData gets every emission, while
            // initialViewState only reacts once a later one is a valid search.
            val searchState = searchPresenter.latestSearchState().publish()

            // Process tab changes and load the sorting for the selected tab.
            val initialViewState: Observable<ViewState> = Observable
                    .combineLatest(
                            tabChanges,
                            searchState.filterAfterFirst { it.isValidSearch },
                            BiFunction { tab: Tab, _: SearchState -> tab })
                    .switchMap { tab ->
                        val sorting = initialSorting
                        // Used once: the first tab emission takes the sorting from the arguments
                        // and clears it. Every later tab switch reads that tab's stored
                        // preference.
                        if (sorting != null) {
                            initialSorting = null
                            Observable.just(sorting)
                        } else {
                            preferenceDao.get(tab.sorting).async().takeResults()
                        }.map { sorting: Time.Sorting ->
                            ViewState(tab = tab, sorting = sorting)
                        }
                    }
                    .switchMap { initialViewState ->
                        val sortingSubs = CompositeDisposable()
                        // The sorting stream is rebuilt for each new initial state. The snackbar
                        // subscriptions made in processSorting live in sortingSubs and are
                        // disposed when switchMap moves to the next tab.
                        processSorting(viewModel, sortingSubs, initialViewState.sorting)
                                .map { initialViewState.copy(sorting = it) }
                                .startWith(initialViewState)
                                .doFinally { sortingSubs.dispose() }
                    }
                    .share()

            // Build the view state with data from the db for the current tab, sorting and search.
            val tabData: Observable<ViewState> = Observable
                    .combineLatest(
                            initialViewState,
                            searchState,
                            rxNetwork.connectedChanges(),
                            toTriple())
                    .switchMap { (state, search, _) ->
                        val viewState = state.copy(searchState = search)
                        // The list query and the header-map query use the same sorting, ids,
                        // billed filter and query, so the headers line up with the rows. A
                        // connectivity change also restarts both queries.
                        trackedTimeDao.allForUI(viewState.sorting, search.ids, null, viewState.onlyShowBilled, search.searchQuery)
                                .async()
                                .takeResults()
                                .switchMap { content ->
                                    trackedTimeDao.getListHeaderMap(viewState.sorting, search.ids, null, viewState.onlyShowBilled,
                                            search.searchQuery, pendingClientNameHeader).async().takeResults()
                                            .map { headerMap ->
                                    viewState.copy(
                                            data = content,
                                            trackedTimeHeaderMap = headerMap
                                    )
                                            }
                                }
                    }
                    .scan { lastState, nextState ->
                        nextState.copy(resetScroll = lastState.tab != nextState.tab || lastState.sorting != nextState.sorting)
                    }
                    .share()

            // Adds whether the whole tracked-time store is empty and whether it was never fetched,
            // taken from the stored pagination info, before rendering.
            Observable
                    .combineLatest(
                            tabData,
                            trackedTimeDao.all().async().map { it.result.isNullOrEmpty() },
                            paginationInfoDao.getFor(PaginationInfo.EntityType.TRACKED_TIME)
                                    .async()
                                    .map { it.result.toOptional() }
                                    .neverFetchedStreamForUI(),
                            toTriple())
                    .map { (viewState, pageEmpty, neverFetched) ->
                        viewState.copy(pageEmpty = pageEmpty, neverFetched = neverFetched.toNullable())
                    }
                    .bind(viewModel.render)
                    .run(subs::plusAssign)

            // The total follows the same filters as the list. switchMap cancels a sum still
            // running for an older state.
            tabData
                    .switchMap {
                        val initialState = TotalState()
                        val totalUI = trackedTimeDao.sumTotalDurationForUI(
                                        it.sorting,
                                        it.searchState.ids,
                                        null,
                                        it.onlyShowBilled,
                                        it.searchState.searchQuery
                                )
                                .async()
                                .takeResults()
                                .map {
                                    initialState.copy(
                                            totalDuration = it
                                    )
                                }
                        // Shows a loading placeholder until the first sum arrives, then the
                        // computed total.
                        totalUI.switchWhileWaitingFirst(
                                Observable.just(initialState.copy(isLoading = true)))
                    }
                    .bind(viewModel.renderTotal)
                    .run { subs.plusAssign(this) }

            // Process changes to search filter and render
            subs += searchPresenter.bindNewSearch(viewModel.filterChanges,
                    initialViewState,
                    viewModel,
                    PresenterSortingYearFilterComparator,
                    this
            )

            // get next page when scrolled to end and render (if successful)
            subs += viewModel.bindNextPageCalls(tabData) {
                // Scrolling to the end asks the search presenter for the next page, using the
                // latest tabData state.
                searchPresenter.processNextPageSearch(it, viewModel)
            }

            viewModel.bindViewHolders(subs)

            // Connected last so that every stream built above is already subscribed.
            subs += tabChanges.connect()
            subs += searchState.connect()

        }

        /**
         * Returns the sortings the user picks through the dialog or the order toggle. The
         * BehaviorSubject records each one, so the next dialog or toggle starts from the latest
         * sorting rather than the initial one.
         */
        private fun processSorting(model: ViewModel, subs: CompositeDisposable, initialSorting: Time.Sorting): Observable<Time.Sorting> {
            val capturedSorting = BehaviorSubject.create<Time.Sorting>()
            val capturedSortingWithInitialValue = capturedSorting
                    .hide()
                    .startWith(initialSorting)

            val sortingSelections = model
                    .sortAndFilterClicks
                    .share()
                    .withLatestFrom(yearsStream, capturedSortingWithInitialValue) { _: Unit, years: List<Int>, sorting: Time.Sorting ->
                        years to sorting
                    }
                    .switchMap { (availableYears, sorting) ->
                        model.showSortingDialog(sorting, availableYears)
                    }
                    .share()

            // Only the order is flipped. Type and year filter are kept from the latest sorting.
            val toggleOrder =
                    model.sortOrderClicks.share()
                            .withLatestFrom(capturedSortingWithInitialValue) { _: Unit, sorting: Time.Sorting ->
                                sorting.copy(
                                        order = sorting
                                                .order
                                                .toggle()
                                )
                            }
                            .share()

            val updatedSorting = Observable
                    .merge(sortingSelections, toggleOrder)

            // sorting changed while offline
            val offlineMessage = updatedSorting
                    .filterNotConnected(rxNetwork)
                    .map { StringInfo(R.string.offline_alert_no_network) }

            // After each sorting change the stored pagination info is read once. A snackbar is
            // shown when it holds no next-page URL, including when no info is stored.
            val loadingMessage = updatedSorting
                    .switchMap {
                        paginationInfoDao
                                .getFor(PaginationInfo.EntityType.TRACKED_TIME)
                                .async()
                                .filterFirst()
                                .map { it.result?.nextPageUrl == null }
                    }
                    .filter { it }
                    .map { StringInfo(R.string.no_network_error_loading_more_gnr) }

            // StringInfo is a CharSequence (Tab labels use it the same way), so the cast lets both
            // messages go to the snackbar event.
            Observable.merge(offlineMessage, loadingMessage)
                    .cast(CharSequence::class.java)
                    .subscribe { message ->
                        Bus.Notification.send(Bus.Notification.Event.Snackbar(text = message))
                    }
                    .run { subs += this }

            // capturedSorting is only fed while the returned stream is subscribed, which happens
            // inside bind's switchMap.
            return updatedSorting
                    .doOnNext {
                        capturedSorting.onNext(it)
                    }
        }

        /**
         * Lists every year from the earliest stored entry up to the current year. With no entries
         * the list holds just the current year. An earliest year three years back gives four
         * entries, ending with the current year. minOf keeps an earliest year later than now from
         * producing an empty range.
         */
        private fun getMinMaxYearsStream(): Observable<List<Int>> {
            return trackedTimeDao.getMinMaxYears()
                    .async()
                    .takeResults()
                    .map {
                        val current = Calendar.getInstance().get(Calendar.YEAR)
                        val min = it.first ?: current

                        (minOf(min, current)..current).toList()
                    }
        }

    }

}
