/*
 * Builds a picker screen where the user chooses products, expenses or time entries to add to the
 * document identified by the invoice id argument, and returns the choice to the caller as
 * SelectedItems. The Controller reads its bundle arguments, sets up the tab bar, list adapter and
 * saved list state, and hands a Presenter to the base data-binding controller. The Presenter
 * combines the selected tab, the document's settings and the time-entry feature into a ViewState.
 * Three SearchPresenters, one per tab, feed the rendered list, paging and refresh. Single clicks
 * and bulk adds each end with setResult followed by a BACK navigation event. Several streams are
 * published and are connected only at the end of bind, after every subscriber is attached.
 */
package com.evmemex.items

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.RefreshViewModel
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageItemsListBinding
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.bindRefreshes
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.ClientHeroHeaderMap
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.di.LazyInjector
import com.evmemex.expenses.job.ListExpensesJob
import com.evmemex.invoice2goplus.R
import com.evmemex.job.ListProductJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.None
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.rx.toQuad
import com.evmemex.rx.toTriple
import com.evmemex.trackedtime.ListTrackedTimeJob
import com.evmemex.trackedtime.appointment.ListAppointmentJob
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.TabStateManager
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.uipattern.bindNextPageCalls
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.ItemDecorationTouchListener
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.forEntityList

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Groups the picker's controller, tab enum, view-model contract, view state, presenter and result
 * type under one name.
 */
object BillableItemsList {

    /**
     * Tab selection and list scroll state are saved and restored through the TabStateManager and
     * ListStateManager delegates, so this class only calls their save, restore and capture
     * methods.
     */
    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageItemsListBinding>(args),
        TabStateManager by TabStateManagerDelegate(),
        ListStateManager by ListStateManagerDelegate() {

        companion object {
            /**
             * Stores the arguments under the keys the constructor reads back;
             * currentlyEditedItemId may be null and is stored as null.
             */
            fun create(invoiceId: String, docType: DocumentType, maxSelectableItems: Int, currentlyEditedItemId: String?): Controller {
                return Controller(
                    Bundle().apply {
                        putString("invoice_id", invoiceId)
                        putString("currently_edited_item_id", currentlyEditedItemId)
                        putSerializable("document_type", docType)
                        putInt("max_selectable_items", maxSelectableItems)
                    }
                )
            }
        }

        /**
         * A bundle missing this key makes the cast throw, so controllers should be built through
         * create.
         */
        private val documentType = args.getSerializable("document_type") as DocumentType

        private val recyclerView by bindView<RecyclerView>(R.id.list)
        /**
         * The adapter receives its data untyped; the cast assumes every row is a Billable, which
         * the layout factory needs to pick a row layout by position.
         */
        @Suppress("UNCHECKED_CAST")
        internal val adapter = RxDataAdapter<Billable, ViewDataBinding>(
            { data, position -> BillableItemsListControllerAdapterLayout(data as List<Billable>, position) }
        )

        /**
         * Passed into the bulk-mode parameters in onPostCreateView, so bulk selection and the
         * time-header drawing share one decoration instance.
         */
        internal val timeHeaderDecoration = TrackedTimeBillableDecoration()

        override val layoutId = R.layout.page_items_list
        override val menuResId: Int? = R.menu.items_list

        private val expenseLabel by bindString(R.string.billable_to_invoice_expense_label)

        /**
         * invoice_id is required here through the non-null assertion; currently_edited_item_id may
         * be absent.
         */
        override val presenter: Presenter = Presenter(
            args.getString("invoice_id")!!,
            args.getString("currently_edited_item_id"),
            documentType,
            expenseLabel
        )

        override val toolbarTitle by bindString(R.string.items_search_for_item)

        /**
         * Bundle.getInt returns 0 when the key is missing; the value caps bulk selection through
         * BillableItemsBulkModeParams.
         */
        private val maxSelectableItems = args.getInt("max_selectable_items")

        /**
         * The list order sets the tab positions added in onPostCreateView.
         */
        internal val tabValues = Tabs.groupedValues(documentType)

        /**
         * Returns true only for results that were not cancelled and carry request code 231 or 232;
         * cancelled results with those codes, and all other codes, are not skipped.
         */
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean {
            return !result.cancelled && (result.requestCode == 231
                    || result.requestCode == 232)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * The list state is read from the binding's layout manager, which must be a
         * LinearLayoutManager or the cast throws.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)

            saveTabViewState(view, outState)
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * The tab state is restored right away, while the list state is only handed to
         * captureListState together with the saved bundle.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)

            restoreTabViewState(view, savedViewState)
            captureListState(savedViewState)
        }

        /**
         * Runs after the view exists, so the binding, the RecyclerView and the attached activity
         * are available; activity!! throws if the controller is detached.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            adapter.attach(
                this,
                recyclerView,
                bulkModeParams = BillableItemsBulkModeParams(
                    dataBinding,
                    timeHeaderDecoration,
                    maxSelectableItems
                ),
                itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!))
            )

            // The delegate's tabs property is set before any tab is added, so the delegate works
            // on this layout.
            val tabLayout = dataBinding.header.tabs
            tabs = tabLayout

            // Tabs are added in tabValues order, so a tab's index in the layout equals its index
            // in tabValues.
            tabValues.forEach { viewTab ->
                tabs.addTab(
                    tabs.newTab().setText(StringInfo(viewTab.stringRes))
                )
            }

            // Installs the touch listener on the list for its item decorations.
            recyclerView.addOnItemTouchListener(ItemDecorationTouchListener())
        }

        /**
         * A new view model is created for this controller each time the base class asks for one.
         */
        override fun viewModel(): ViewModel = BillableItemsListControllerViewModel(this)
    }

    /**
     * stringRes labels the tab, and trackingIdentifier is sent in TabSelected tracking when the
     * user switches to it.
     */
    enum class Tabs(@StringRes val stringRes: Int, val trackingIdentifier: String) {
        ITEMS(R.string.billable_tab_items, "item"),
        EXPENSES(R.string.billable_tab_expenses, "expense"),
        TIME(R.string.billable_tab_time, "time");

        companion object {
            /**
             * Invoices get three tabs; every other document type gets two, e.g. ESTIMATE gives
             * ITEMS and EXPENSES with no TIME tab.
             */
            fun groupedValues(docType: DocumentType): List<Tabs> {
                if (docType == DocumentType.INVOICE) {
                    return listOf(ITEMS, EXPENSES, TIME)
                } else {
                    return listOf(ITEMS, EXPENSES)
                }
            }
        }
    }

    /**
     * The contract the Presenter binds to: input streams from the view, a render consumer, and a
     * dialog that returns the user's answer.
     */
    interface ViewModel : AdapterViewModel<Billable, ViewDataBinding>, ConfirmExitViewModel, ErrorViewModel, LoadingViewModel, RefreshViewModel, AutoPaginationIndicatorViewModel,
        InfiniteScrollViewModel {
        // Input
        val itemClicks: Observable<Billable>
        val tabChanges: Observable<Tabs>
        /**
         * None stands for an empty filter; bind prepends None so searches can start before the
         * user types.
         */
        val filterKeywords: Observable<Optional<String>>
        val bulkAddClicks: Observable<List<Billable>>
        /**
         * bind ignores the emitted Int and uses only the current search results.
         */
        val addHeroesClicks: Observable<Int>
        // Output
        val render: Consumer<ViewState>
        // Dialogs
        fun showMaxAttachmentDialog(max: Int): Observable<Boolean>
    }

    /**
     * Built by ViewStateStreamMapper and SearchStateMapper; documentType and timeEntryFeatureSet
     * have no defaults and must always be given.
     */
    data class ViewState(
        val documentType: DocumentType,
        val data: List<Billable> = emptyList(),
        private val originalEmpty: Boolean,
        val tab: Tabs = Tabs.ITEMS,
        val showProductCode: Boolean = false,
        val searchState: SearchState = SearchState(null),
        val clientHeroHeaderMap: ClientHeroHeaderMap? = null,
        val timeEntryFeatureSet: FeatureSet.TIME_ENTRIES
    )

    /**
     * The tracking screen name is picked from the document type through an exhaustive when over
     * the four types, so a new DocumentType value needs a branch here.
     */
    class Presenter(
        val invoiceId: String,
        val currentlyEditedItemId: String?,
        val docType: DocumentType,
        internal val expenseLabel: String
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<SelectedItems> by ResultHandler(),
        TrackingPresenter<Document> by SimpleTrackingPresenter(
            when (docType) {
                DocumentType.INVOICE -> ScreenName.INVOICE_SEARCH_ITEMS
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_SEARCH_ITEMS
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_SEARCH_ITEMS
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_SEARCH_ITEMS
            }
        ) {

        // These dependencies are resolved lazily, on first use inside bind or the helper mappers.
        internal val expenseDao: ExpenseDao by LazyInjector.instance()
        internal val productDao: ProductDao by LazyInjector.instance()
        internal val timeDao: TimeDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()
        private val apiService: NappyService by LazyInjector.instance()

        // the document DAO depends on the document type
        internal val documentDao: EphemeralGenericDocumentDao<*, *> by LazyInjector.instanceFromType(
            docType.ephemeralDaoClass
        )

        internal val isPurchaseOrder = docType == DocumentType.PURCHASE_ORDER

        // The lambda destructures SearchState, first component as the query and third as the page
        // cursor; a null or empty cursor starts a new server search, and any other cursor fetches
        // the next page.
        private val searchExpensePresenter = SearchPresenter<Expense, ViewState>(
            expenseDao,
            null
        ) { _: ViewState, (search, _, nextPageCursor): SearchState ->
            if (nextPageCursor.isNullOrEmpty()) {
                apiService.searchExpenses(query = search).toObservable()
            } else {
                apiService.searchExpensesNextPage(nextPageCursor).toObservable()
            }
        }

        // Uses the same cursor rule as the expense search, against the product endpoints and
        // productDao.
        private val searchProductPresenter = SearchPresenter<Product, ViewState>(
            productDao,
            null
        ) { _: ViewState, (search, _, nextPageCursor): SearchState ->
            if (nextPageCursor.isNullOrEmpty()) {
                apiService.searchProducts(query = search).toObservable()
            } else {
                apiService.searchProductsNextPage(nextPageCursor).toObservable()
            }
        }

        // Uses the same cursor rule, against the time-entry endpoints and timeDao.
        private val searchTimePresenter = SearchPresenter<Time, ViewState>(
            timeDao,
            null
        ) { _: ViewState, (search, _, nextPageCursor): SearchState ->
            if (nextPageCursor.isNullOrEmpty()) {
                apiService.searchTimeEntries(query = search).toObservable()
            } else {
                apiService.searchTimeEntriesNextPage(nextPageCursor).toObservable()
            }
        }

        // Every subscription is added to subs. The published streams are connected only at the
        // end, so they emit nothing until the subscribers declared above are attached.
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Shared among the three per-tab search pipelines; startWith(None) gives combineLatest
            // a first filter value.
            val filterKeywords = viewModel.filterKeywords.share()
                .startWith(None as Optional<String>)

            // take(1) keeps only the first loaded document, which also supplies the tracking
            // subject through provideTrackable; the stream is shared by settings, search, expense
            // clicks and bulk expense adds.
            val currentDocument = documentDao.get(invoiceId)
                .async()
                .takeResults()
                .take(1)
                .doOnNext(this::provideTrackable)
                .share()

            // The document's settings drive the view state, product-code and parts/labor extras,
            // and expense-to-line conversion.
            val settings = currentDocument.map {
                it.content.settings
            }.share()

            // Each emission of the time-entry feature set rebuilds the view state through
            // combineLatest below.
            val timeEntryFeature = featureDao.getByFeatureSet(FeatureSet.TIME_ENTRIES)
                .async()
                .takeResults()

            // Tracks each tab switch before it reaches any subscriber; as a published stream it
            // starts emitting at connect at the end of bind.
            val tabsStream = viewModel.tabChanges
                .onNextTrack(trackingActionGenerator = { TrackingAction.TabSelected(it.trackingIdentifier) })
                .publish() // prevent multiple callers to trigger the stream

            // combineLatest emits only after the tab, the document settings and the time-entry
            // feature have each emitted at least once.
            val viewStateStream = Observable.combineLatest(tabsStream, settings, timeEntryFeature, toTriple())
                .share()
                .switchMap(ViewStateStreamMapper(this))
                .share()

            // product search
            subs += searchProductPresenter.bindNewSearch(
                Observable.combineLatest(filterKeywords, viewStateStream, toPair())
                    .filter { (_, viewState) -> viewState.tab == Tabs.ITEMS }
                    .map { (filter, _) -> filter },
                viewStateStream.filter { it.tab == Tabs.ITEMS },
                viewModel,
                { previous: ViewState, current: ViewState -> previous.showProductCode != current.showProductCode },
                this
            )
            // expense search
            subs += searchExpensePresenter.bindNewSearch(
                Observable.combineLatest(filterKeywords, viewStateStream, toPair())
                    .filter { (_, viewState) -> viewState.tab == Tabs.EXPENSES }
                    .map { (filter, _) -> filter },
                viewStateStream.filter { it.tab == Tabs.EXPENSES },
                viewModel,
                trackingPresenter = this
            )
            // time search
            subs += searchTimePresenter.bindNewSearch(
                Observable.combineLatest(filterKeywords, viewStateStream, toPair())
                    .filter { (_, viewState) -> viewState.tab == Tabs.TIME }
                    .map { (filter, _) -> filter },
                viewStateStream.filter { it.tab == Tabs.TIME },
                viewModel,
                trackingPresenter = this
            )

            // Each search presenter's latest state is published and connected at the end of bind,
            // next to tabsStream.
            val statesLatest = searchProductPresenter.latestSearchState().publish()
            val expenseStatesLatest =
                searchExpensePresenter.latestSearchState().publish()
            val timeStatesLatest =
                searchTimePresenter.latestSearchState().publish()
            // Connectivity changes are moved to the main thread before they join the combined
            // search stream.
            val networkState = rxNetwork.connectedChanges()
                .observeOn(AndroidSchedulers.mainThread())
            // The active tab picks which of the three search states goes into the rendered state;
            // connectivity picks search by ids or by text, and the document gives the time tab's
            // client.
            val search = Observable.combineLatest(
                viewStateStream,
                Observable.combineLatest(statesLatest, expenseStatesLatest, timeStatesLatest, toTriple()),
                networkState,
                currentDocument,
                toQuad()
            )
                .switchMap(SearchStateMapper(this))
                .share()

            // render
            subs += search.bind(viewModel.render)

            // pagination
            subs += viewModel.bindNextPageCalls(search) { viewState ->
                when (viewState?.tab) {
                    // Only the active tab's presenter loads the next page; with no view state yet,
                    // a single Unit is returned and nothing is fetched.
                    Tabs.ITEMS -> searchProductPresenter.processNextPageSearch(viewState, viewModel)
                    Tabs.EXPENSES -> searchExpensePresenter.processNextPageSearch(viewState, viewModel)
                    Tabs.TIME -> searchTimePresenter.processNextPageSearch(viewState, viewModel)
                    null -> Observable.just(Unit)
                }
            }

            // refresh
            subs += viewModel.bindRefreshes {
                // A refresh starts four list jobs together; each is passed through
                // onTerminateEmitUnit and merged into one stream.
                jobManager.addRxJobInBackground(ListExpensesJob()).onTerminateEmitUnit()
                    .mergeWith(jobManager.addRxJobInBackground(ListProductJob()).onTerminateEmitUnit())
                    .mergeWith(jobManager.addRxJobInBackground(ListTrackedTimeJob()).onTerminateEmitUnit())
                    .mergeWith(jobManager.addRxJobInBackground(ListAppointmentJob()).onTerminateEmitUnit())
            }

            // One shared click stream is split by Billable.Type into three separate pipelines, so
            // each click feeds exactly one of them.
            val entityClicks = viewModel.itemClicks.share()
            // clicked product
            val productClicks = entityClicks
                .filter { it.type == Billable.Type.PRODUCT }
                .doOnNext {
                    // A missing server id is tracked as an empty string, next to the local id and
                    // the item type name.
                    trackAction(TrackingAction.InputAssigned(it.entityServerId
                            ?: "", it.entityLocalId, TrackingAction.Type.ITEM.typeName))
                }
                .map { it to emptySet<String>() }
                .fillIntoItem()
                .subscribe { (product, attachments) ->
                    setResult(
                        SelectedItems(
                            Billable.Type.PRODUCT,
                            listOf(product.entityLocalId),
                            attachments
                        )
                    )
                    // The result is set before the BACK event, so it is in place when the screen
                    // closes.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
            // Product clicks pass no attachments; the empty set goes through fillIntoItem before
            // the result is set.
            subs += productClicks

            // clicked time
            val time = entityClicks
                .filter { it.type == Billable.Type.TIME }
                .doOnNext {
                    // A TrackedTime is tracked as tracked time; any other time billable is tracked
                    // as an appointment.
                    trackAction(TrackingAction.InputAssigned(it.entityServerId
                            ?: "", it.entityLocalId, when (it) {
                        is TrackedTime -> TrackingAction.Type.TRACKED_TIME
                        else -> TrackingAction.Type.APPOINTMENT
                    }.typeName))
                }
                .map { it to emptySet<String>() }
                .fillIntoItem()
                .subscribe { (time, attachments) ->
                    setResult(
                        SelectedItems(
                            Billable.Type.TIME,
                            listOf(time.entityLocalId),
                            attachments
                        )
                    )
                    // Same order as for products: result first, then BACK.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
            subs += time

            // clicked expense
            val expenseClicks = entityClicks.filter { it.type == Billable.Type.EXPENSE }
                .doOnNext {
                    // withLatestFrom drops any click made before the document has loaded; the
                    // document value itself is not used after that.
                    trackAction(TrackingAction.InputAssigned(it.entityServerId
                            ?: "", it.entityLocalId, TrackingAction.Type.EXPENSE.typeName))
                }
                .withLatestFrom(currentDocument, toPair())
                .switchMap { (expenseClicked, _) ->
                    Observable.just(expenseClicked to emptySet<String>())
                }
                .fillIntoItem()
                .subscribe { (expense, attachments) ->
                    setResult(
                        SelectedItems(
                            Billable.Type.EXPENSE,
                            listOf(expense.entityLocalId),
                            attachments
                        )
                    )
                    // The expense result carries the attachment set returned by fillIntoItem.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
            subs += expenseClicks

            // bulk
            val bulkAddClicks = viewModel.bulkAddClicks
                .withLatestFrom(viewStateStream) { items, viewState -> items to viewState.tab }
                .share()

            // Each bulk add is paired with the tab active at the time of the click; only ITEMS
            // selections are turned into products, and the item count goes into the tracking data.
            val bulkProductClicks = bulkAddClicks
                .filter { it.second == Tabs.ITEMS }
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_BULK),
                    extraDataMapping = { (items, _) ->
                        { data: MutableMap<String, Any> -> data["count"] = items.size }
                    }
                )
                .doOnNext {
                    // Loading is hidden by createClicks on success, or by showErrorAndContinue on
                    // failure.
                    viewModel.showLoading()
                }
                .switchMap {
                    // The inner just/switchMap keeps each creation's error inside
                    // showErrorAndContinue, so one failed bulk add does not end the outer click
                    // stream.
                    Observable.just(it).switchMap(BulkAddProductsCreator(this)).showErrorAndContinue(viewModel)
                }

            // The expenses' files are checked against the document's attachment limit, then each
            // expense becomes a line with the document's settings.
            val bulkExpenseClicks = bulkAddClicks
                .filter { it.second == Tabs.EXPENSES }
                .withLatestFrom(currentDocument) { items, document -> items.first to document }
                .switchMap(ExpenseAttachmentCheck(this, viewModel))
                .withLatestFrom(settings, toPair())
                .doOnNext {
                    // Shown after the attachment check and after the settings are paired in, just
                    // before the expenses are converted.
                    viewModel.showLoading()
                }
                .switchMap {
                    // Same error isolation as the product bulk add, applied to
                    // ExpensesToTransaction.
                    Observable.just(it).switchMap(ExpensesToTransaction(this)).showErrorAndContinue(viewModel)
                }

            // hero suggestion click from inside the search results
            val addHeroClicks = viewModel.addHeroesClicks
                .withLatestFrom(search) { _, viewState -> viewState.data }
            // Time can be added in bulk from two sources: the hero button, which takes all rows of
            // the current search result, or a TIME-tab bulk selection; both go through
            // BulkAddTimeCreator.
            val bulkTimeClicks = Observable.merge(
                addHeroClicks.onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_MATCHING_CLIENT_TIME)
                ),
                bulkAddClicks
                    .filter { (_, activeTab) -> activeTab == Tabs.TIME }
                    .map { (items, _) -> items }
                    .onNextTrack(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_BULK),
                        extraDataMapping = { items ->
                            { data: MutableMap<String, Any> -> data["count"] = items.size }
                        }
                    )
            )
                .switchMap {
                    // Errors here are reported and the click is dropped, so later time adds still
                    // work.
                    Observable.just(it).switchMap(BulkAddTimeCreator(this)).showErrorAndContinue(viewModel)
                }

            // Collects the results of all three bulk flows; each emits the created items with
            // their attachment set.
            val createClicks = Observable.merge(
                bulkProductClicks,
                bulkExpenseClicks,
                bulkTimeClicks
            )
                .doOnError {
                    // Inner errors are already swallowed by showErrorAndContinue, so this only
                    // sees errors raised outside those inner streams.
                    viewModel.errorUi.accept(it)
                }
                .doOnNext {
                    // Ends the loading state started before each bulk creation.
                    viewModel.hideLoading()
                }
                .subscribe({ (items, attachments) ->
                    if (items.size > 1) {
                        // Applies only when more than one item was created: the line being edited,
                        // if any, is removed from the document in the background, e.g. two created
                        // items with an edited id of "x" remove "x".
                        currentlyEditedItemId?.let {
                            documentDao.removeItem(invoiceId, it)
                                .asyncSubscribe()
                        }
                    }
                    // The result type comes from the first item, and each id is the entity's _id,
                    // with an empty string for a non-Entity or a null id.
                    setResult(
                        SelectedItems(
                            items[0].type,
                            items.map { (it as? Entity)?._id.orEmpty() },
                            attachments
                        )
                    )
                    // Navigation happens after the result is set, as with single clicks.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }, {
                    // errors are shown through doOnError above
                })

            // The error handler is empty, so errors reaching here end the subscription without
            // being rethrown.
            subs += createClicks

            // Passes the show-product-code and separate-parts-and-labor settings to the view
            // holders under these extra keys.
            viewModel.bindViewHolders(
                subs,
                settings.map { it.showProductCode } to "EXTRA_SHOW_PRODUCT_CODE",
                settings.map { it.separatePartsAndLabor } to "EXTRA_SEPARATE_PARTS_LABOR"
            )

            // Tracks the dismiss button, then lets the view model go on with exiting.
            subs += viewModel.pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                .bind(viewModel.continueExiting)

            // tab change handling
            subs += viewModel.bindAutoPaginationForEntity(
                tabsStream.map(TabToEntityType)
            )

            // Connected last so that every subscriber to the published streams is already
            // attached.
            subs += tabsStream.connect()
            subs += statesLatest.connect()
            subs += expenseStatesLatest.connect()
            subs += timeStatesLatest.connect()
        }

        // Reports the error, hides loading, and replaces the failure with an empty stream, so the
        // caller's switchMap goes on receiving clicks and the failed one yields no result.
        private fun <R> Observable<R>.showErrorAndContinue(viewModel: ViewModel): Observable<R> {
            return this
                .doOnError {
                    viewModel.errorUi.accept(it)
                    viewModel.hideLoading()
                }
                .onErrorResumeNext(Observable.empty<R>())
        }

        // Switches each (billable, attachments) pair through FillIntoItemMapper; a newer click
        // cancels a pending one.
        private fun Observable<Pair<Billable, Set<String>>>.fillIntoItem():
                Observable<Pair<Billable, Set<String>>> {
            // FillIntoItemMapper gets the Presenter itself, so it can reach the injected DAOs and
            // document fields.
            return this.switchMap(FillIntoItemMapper(this@Presenter))
        }
    }

    /**
     * ids hold local ids for single clicks and entity _id values for bulk adds; attachments come
     * from the fill or bulk-creation step.
     */
    data class SelectedItems(
        val type: Billable.Type,
        val ids: List<String>,
        val attachments: Set<String>
    )
}
