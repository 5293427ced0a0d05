/*
 * Builds the Today screen, which shows overdue and unpaid invoice totals and a due-date-ordered
 * document list with per-document history. The Presenter turns DAO query streams into ViewState
 * snapshots: report totals, documents grouped into header buckets, and histories. It merges them
 * with the TODAY feature set and pushes the result to the view model's render sink. The Controller
 * supplies the view model as an anonymous object whose click streams come from data-bound views
 * and the adapter. It also shares sheetExpansionRatio between setSheetExpansionRatio, which
 * animates the app bar as a hosting bottom sheet expands, and the minimize and sheetExpanded
 * streams.
 */
package com.evmemex.today

import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.JobManager
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.rx.Bus
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.app.databinding.PageTodayBinding
import com.evmemex.bindDimen
import com.evmemex.bindInt
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.createListSummariesJob
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.dueDate
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.providerDelegate
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.SimpleMarkAsSentViewModel
import com.evmemex.document.actions.DocumentSendViewModel
import com.evmemex.document.actions.DocumentSendViewModelImpl
import com.evmemex.formatLongMonth
import com.evmemex.getColorFromAttribute
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.home.TodayPresenter
import com.evmemex.home.ui.ReportType
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.bindOfflineMessage
import com.evmemex.preference.I2GPreference
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.span.TypefaceTextAppearanceSpan
import com.evmemex.toTimeZoneLess
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.ItemDecorationTouchListener
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Groups the screen's state types, view-model contract, presenter and controller under one
 * namespace.
 */
object Today {
    /**
     * Computed on each access, so it always reflects the current date.
     */
    private val CAL_TODAY get() = Calendar.getInstance().toTimeZoneLess()
    /**
     * Seven days past today, rebuilt on every read like CAL_TODAY; format uses it as the inclusive
     * upper bound of the due-within-7-days bucket.
     */
    private val CAL_PLUS_7_DAYS get() = Calendar.getInstance().toTimeZoneLess().apply {
        add(Calendar.DAY_OF_YEAR, 7)
    }

    /**
     * Immutable snapshot handed to render; the all-default instance is the loading placeholder
     * (empty list, isLoadingDocuments true) that switchWhileWaitingFirst emits before real data
     * arrives.
     */
    data class ViewState(
        val report: ReportData = ReportData(),
        val documents: List<DocumentData> = emptyList(),
        val headersInfo: HeadersInfo = HeadersInfo(),
        val featureAllowed: Boolean = false,
        val feedbackAllowed: Boolean = false,
        val isLoadingDocuments: Boolean = true
    ) {
        /**
         * Report tile totals; amounts are sums of outstandingBalance as Long, and isLoading stays
         * true only in the default placeholder.
         */
        data class ReportData(
            val overdueCount: Int = 0,
            val overdueAmount: Long = 0L,
            val unpaidCount: Int = 0,
            val unpaidAmount: Long = 0L,
            val isLoading: Boolean = true
        )

        /**
         * history is null when the history map from historyResult has no entry for the document's
         * _id, and updateBindingFunc then leaves the row's history list untouched.
         */
        data class DocumentData(
            val document: Document,
            val history: DocumentHistory?
        ) {
            /**
             * Read once when the wrapper is built, not on each access.
             */
            val dueDate = document.dueDate

            /**
             * Falls back from the client's billing name to the billing name, and to an empty
             * string when both are null.
             */
            fun getCustomerName(): String = document.content.billing.client?.customerBillingName
                ?: document.content.billing.name
                ?: ""
        }

        /**
         * Per-emission accumulator for the three header buckets; allDocuments creates a fresh
         * instance each time because Data's count and amount are mutable and mapping caches
         * buckets.
         */
        data class HeadersInfo(
            val overdue: Data = Data(R.string.today_header_overdue),
            val due7Days: Data = Data(R.string.today_header_due_7),
            val due30Days: Data = Data(R.string.today_header_due_30),
            private val titleText: CharSequence? = null
        ) {
            /**
             * Declared in the body rather than the constructor, so this cache takes no part in the
             * data class's equals, hashCode or copy.
             */
            private val mapping: MutableMap<Date, Data> = mutableMapOf()

            /**
             * count and amount are vars so the grouping loop in allDocuments can add to them in
             * place; the title label passes count as the string argument.
             */
            data class Data(
                private val titleStringId: Int,
                var count: Int = 0,
                var amount: Long = 0L
            ) {
                fun getTitleLabel(): CharSequence = StringInfo(titleStringId, count)
                // Formats with Locales.companyCurrency directly, not with the currency given to
                // Presenter.
                fun getAmountLabel(): CharSequence = amount.displayTextAsMoney(Locales.companyCurrency)
            }

            /**
             * Picks a bucket once per distinct due date and caches it. For example, if today is
             * the 10th, a due date on the 9th is before CAL_TODAY and becomes overdue. The 15th is
             * not before today and not after the 17th, so it lands in due7Days. The 20th falls
             * through to due30Days.
             */
            fun format(dueDate: Date): Data = mapping.getOrPut(dueDate) {
                val cal = Calendar.getInstance().apply { time = dueDate }
                when {
                    cal < CAL_TODAY -> overdue
                    cal <= CAL_PLUS_7_DAYS -> due7Days
                    else -> due30Days
                }
            }
        }
    }

    /**
     * Contract between Presenter.bind and the view: the intent streams are consumed by the
     * presenter, and render receives each combined ViewState.
     */
    interface ViewModel : com.evmemex.ViewModel, DocumentSendViewModel,
        AdapterViewModel<ViewState.DocumentData, ListItemTodayDocumentBinding>,
        BottomSheetMenuViewModel, LoadingViewModel, ErrorViewModel,
        RenderableViewModel, MessagingViewModel, PageResultViewModel<Any>,
        PaymentReceiptsViewModel, MarkAsSentViewModel, ConfirmExitViewModel {

        // intents
        val minimizeClicks: Observable<Unit>
        val reportingClicks: Observable<ReportType>
        val upgradeClicks: Observable<Unit>
        /**
         * Carries the clicked document together with its adapter position.
         */
        val itemClicks: Observable<Pair<Document, Int>>
        val sendClicks: Observable<Document>
        val markAsOptionsClicks: Observable<Document>
        val clientMenuClicks: Observable<Document>
        val sendFeedbackClicks: Observable<Unit>
        /**
         * Emits when the hosting sheet reaches full expansion; bind turns each emission into a
         * Presented tracking event.
         */
        val sheetExpanded: Observable<Unit>

        // renders
        val render: Consumer<ViewState>
    }

    /**
     * companyCurrency scopes the overdue and unpaid queries; screen tracking is delegated to a
     * SimpleTrackingPresenter for ScreenName.TODAY.
     */
    class Presenter(
        private val companyCurrency: Currency
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Today> by
    SimpleTrackingPresenter(ScreenName.TODAY) {

        /**
         * Data sources and services are supplied through providerDelegate rather than through the
         * constructor.
         */
        private val documentDao: DocumentDao by providerDelegate()
        private val preferenceDao: PreferenceDao by providerDelegate()
        private val featureDao: FeatureDao by providerDelegate()
        private val canvasDao: CanvasDao by providerDelegate()
        private val jobManager: JobManager by providerDelegate()
        private val rxNetwork: RxNetwork by providerDelegate()

        // Subscriptions for messaging app tracking, cleared on destroy
        private val documentMessagingAppTrackingSubs = CompositeDisposable()
        /**
         * Unlike bind's subs, these two composites are handed to todayPresenter and cleared only
         * in onDestroy.
         */
        private val clientMessagingAppTrackingSubs = CompositeDisposable()

        /**
         * Shares this presenter's screenName so row actions are tracked under the same screen.
         */
        private val todayPresenter: TodayPresenter = TodayPresenter(screenName)

        override fun onCreate() {
            super.onCreate()

            // Stores the visit time on every presenter creation; asyncSubscribe starts the write
            // without bind waiting on it.
            preferenceDao.put(I2GPreference.TODAY_PAGE_LAST_VISIT, Calendar.getInstance().toTimeZoneLess()).asyncSubscribe()
            // Queues an invoice list-summaries job in the background each time the presenter is
            // created.
            jobManager.addJobInBackground(DocumentType.INVOICE.createListSummariesJob())
        }

        override fun onDestroy() {
            super.onDestroy()

            documentMessagingAppTrackingSubs.clear()
            clientMessagingAppTrackingSubs.clear()
        }

        /**
         * Builds the report, document and history streams, combines them with the feature set into
         * render, and then wires each intent. Every subscription goes into subs, except the
         * messaging-tracking composites that todayPresenter uses.
         */
        override fun bind(viewModel: Today.ViewModel, subs: CompositeDisposable) = with(viewModel) {
            provideTrackable(TrackingObject.Today())

            // combineLatest emits only once both queries have produced results. For example,
            // overdue invoices with balances 1500 and 500 give overdueCount 2 and overdueAmount
            // 2000. Until that first pair arrives, the default ReportData with isLoading true is
            // shown.
            val reportInfo = Observable.combineLatest(
                documentDao.getOverdueInvoices(companyCurrency)
                    .async().takeResults(),
                documentDao.getUnpaidInvoices(companyCurrency)
                    .async().takeResults(),
                toPair()
            )
                .map { (overdue, unpaid) ->
                    ViewState.ReportData(
                        overdueCount = overdue.size,
                        overdueAmount = overdue.sumOf { it.calculation.payments.outstandingBalance },
                        unpaidCount = unpaid.size,
                        unpaidAmount = unpaid.sumOf { it.calculation.payments.outstandingBalance },
                        isLoading = false
                    )
                }
                .switchWhileWaitingFirst(Observable.just(ViewState.ReportData()))
                .observeOn(AndroidSchedulers.mainThread())
            // The outer getForToday stream only triggers work. Each emission reruns the query once
            // on looperComputation, groups the results into a fresh HeadersInfo, and emits the ids
            // with the headers. switchMapSingle drops an unfinished regrouping when a newer
            // trigger arrives, and share lets historyResult and documentDataResult reuse one
            // upstream subscription.
            val allDocuments = documentDao
                .getForToday().async().takeResults()
                .switchMapSingle {
                    documentDao
                        .getForToday().async(I2GSchedulers.looperComputation)
                        .takeSingleResult()
                        .map { documents ->
                            // groups the documents under their due date headers
                            val headersInfo = ViewState.HeadersInfo()
                            // Adds each document to its bucket; three overdue documents with
                            // balances 100, 200 and 300 leave overdue at count 3 and amount 600.
                            documents.forEach { document ->
                                headersInfo.format(document.dueDate).apply {
                                    count += 1
                                    amount += document.calculation.payments.outstandingBalance
                                }
                            }
                            // The ids of all the documents are passed to fetchDocumentsForUI.
                            documents.map { it._id } to headersInfo
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .share()
            // Reloads the full documents for the current ids, sorted by due date on
            // looperComputation, and passes them to DocumentHistoryChunks. switchMap abandons the
            // previous history stream whenever the id list changes.
            val historyResult = allDocuments
                .switchMapSingle { fetchDocumentsForUI(it.first, I2GSchedulers.looperComputation) }
                .switchMap { documents -> DocumentHistoryChunks(documents) }
                .observeOn(AndroidSchedulers.mainThread())
            // Fetches the same ids again on the main-thread scheduler and pairs them with their
            // headers. combineLatest then waits until historyResult has emitted once, so the
            // placeholder ViewState stays on screen until both sides exist.
            val documentDataResult = Observable.combineLatest(
                allDocuments.switchMapSingle {
                    val headersInfo = it.second
                    fetchDocumentsForUI(it.first, AndroidSchedulers.mainThread())
                        .map { documents -> documents to headersInfo }
                },
                historyResult,
                toPair()
            )
                .map { (documentsAndHeaders, histories) ->
                    val (documents, headersInfo) = documentsAndHeaders
                    // Builds only the document part of the state, with histories looked up by _id;
                    // report and feature fields keep their defaults here and reach
                    // ViewStateCombiner separately in the triple.
                    ViewState(
                        documents = documents.map { ViewState.DocumentData(it, histories[it._id]) },
                        headersInfo = headersInfo,
                        isLoadingDocuments = false
                    )
                }
                .switchWhileWaitingFirst(Observable.just(ViewState()))

            // Re-renders whenever any of the three sources emits; distinctUntilChanged stops an
            // unchanged feature set from causing a redundant render.
            subs += Observable.combineLatest(
                reportInfo,
                documentDataResult,
                featureDao.getFeatureSetStream(FeatureSet.TODAY).distinctUntilChanged(),
                toTriple())
                .map { ViewStateCombiner(it) }
                .bind(render)

            // Navigates back on each minimize intent; minimizeClicks already passes events only in
            // bottom-sheet mode.
            subs += minimizeClicks
                .subscribe {
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }

            // Hands report, row, send, mark-as and client-menu actions to todayPresenter, with
            // this presenter acting as the tracker.
            subs += todayPresenter.bindActions(
                viewModel = this,
                reportsClicks = reportingClicks,
                docViewClicks = itemClicks,
                docSendClicks = sendClicks,
                markAsOptionsClicks = markAsOptionsClicks,
                clientMenuClicks = clientMenuClicks,
                docMessagingAppTrackSubs = documentMessagingAppTrackingSubs,
                clientMessagingAppTrackSubs = clientMessagingAppTrackingSubs,
                trackingPresenter = this@Presenter)

            // Tracks each full expansion with the latest document state, waiting for the first one
            // if none has arrived yet.
            subs += sheetExpanded
                .withLatestFromWaitingFirst(documentDataResult, takeSecond())
                .subscribe { trackAction(TrackingAction.Presented.forToday(it)) }
            // switchMap replaces a pending deep-link lookup when the upgrade tile is tapped again.
            subs += upgradeClicks
                .switchMap { canvasDao.getDeepLinkFor(Feature.Name.TODAY) }
                .subscribe { deepLink -> deepLink.executeAction() }
            // Records the feedback tap before handing the event to GoToFeedbackTicket.
            subs += sendFeedbackClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.FEEDBACK))
                .subscribe(GoToFeedbackTicket)

            // Shows the offline message according to network state.
            subs += rxNetwork.bindOfflineMessage(StringInfo(R.string.today_offline_message))
            // Tracks a close tap on every exit event and then forwards it to continueExiting.
            subs += pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE))
                .bind(continueExiting)

            // child view holder bind
            bindViewHolders(subs)

            // start connecting results to delegates
            subs += connectResults()
        }

        /**
         * Loads full documents for the given ids in ascending due-date order; the scheduler
         * decides where the query runs, which is looperComputation for histories and the main
         * thread for list rows.
         */
        private fun fetchDocumentsForUI(
            filteredDocumentIds: List<String>,
            scheduler: Scheduler
        ): Single<List<Document>> {
            val sorting = DocumentSorting(DocumentSorting.SortType.DUE_DATE, DaoSort.ASC)
            return documentDao.allForUI(sorting, filteredDocumentIds, null, null)
                .async(scheduler).takeSingleResult()
        }
    }

    /**
     * Hosts page_today either inside a bottom sheet or as a full page pushed with a vertical
     * change handler; list scroll state is delegated to ListStateManagerDelegate.
     */
    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageTodayBinding>(bundle),
        ListStateManager by ListStateManagerDelegate() {
        companion object {
            /**
             * Stores the mode in the args bundle under "forBottomSheet".
             */
            fun create(forBottomSheet: Boolean): Today.Controller {
                return Controller(Bundle().apply { putBoolean("forBottomSheet", forBottomSheet) })
            }
        }

        /**
         * Treated as bottom-sheet mode when the key is missing from args.
         */
        internal val forBottomSheet: Boolean = args.getBoolean("forBottomSheet", true)
        private val companyCurrency: Currency = Locales.companyCurrency

        override val layoutId: Int = R.layout.page_today
        /**
         * A full page uses transparent status bar styling with dark icons, while a sheet leaves
         * the mode to setSheetExpansionRatio.
         */
        override val statusBarMode: StatusBarMode =
            if (forBottomSheet) { StatusBarMode.NOT_APPLICABLE }
            else { StatusBarMode.TRANSPARENT_DARK_ICON }
        override val presenter: Presenter = Presenter(companyCurrency)

        /**
         * Stays null until onPostCreateView, so getHeaderSubtitle called before then returns text
         * without the highlight span.
         */
        private var themeContext: Context? = null

        /**
         * Read from theme attributes in onPostCreateView, then blended by expansion ratio for the
         * app bar background.
         */
        private var backgroundColorCollapsed = 0
        private var backgroundColorExpanded = 0
        /**
         * Set only in bottom-sheet mode; setSheetExpansionRatio turns it into top padding in
         * proportion to the ratio.
         */
        private var windowInsetTop = 0

        /**
         * The id function receives the current data set and position and delegates stable id
         * creation to TodayAdapterItemId.
         */
        internal val adapter: RxDataAdapter<ViewState.DocumentData, ListItemTodayDocumentBinding> =
            RxDataAdapter(R.layout.list_item_today_document) { dataSet, position ->
                // Stable ids come from the document's id.
                @Suppress("UNCHECKED_CAST")
                val documents = dataSet as List<ViewState.DocumentData>
                TodayAdapterItemId(documents, position)
            }
        /**
         * Binds one row. The nested history list gets its layout manager, decoration and adapter
         * only once per view, and the row's scale, card alpha and visibility are reset to the end
         * state so a recycled row always starts full size with its card content shown.
         */
        private val updateBindingFunc: (ListItemTodayDocumentBinding, AdapterItem<ViewState.DocumentData, out ListItemTodayDocumentBinding>) -> Unit = { binding, adapterItem ->
            val item = adapterItem.item
            binding.setData(item)
            item.history?.let {
                binding.historyList.let { list ->
                    list.isNestedScrollingEnabled = false
                    if (list.layoutManager == null) {
                        list.layoutManager = LinearLayoutManager(list.context)
                    }
                    // Without this check, every rebind of a recycled row would stack another
                    // history decoration.
                    if (list.itemDecorationCount == 0) {
                        list.addItemDecoration(historyItemDecoration)
                    }
                    if (list.adapter == null) {
                        list.adapter = TodayDocumentHistoryAdapter()
                    }

                    // The nested list is unfrozen only while its data is replaced, then frozen
                    // again so it does not lay out or scroll on its own inside the row.
                    list.isLayoutFrozen = false
                    val adapter = list.adapter as TodayDocumentHistoryAdapter
                    adapter.updateData(it.histories)
                    list.isLayoutFrozen = true
                }
            }
            binding.root.scaleX = endFraction
            binding.root.scaleY = endFraction
            binding.cardContent.visibility = View.VISIBLE
            binding.cardContent.alpha = endFraction
            binding.markAsPaidContent.visibility = View.INVISIBLE
        }

        /**
         * itemDecoration is attached to the main list in onPostCreateView, and feedbackDecoration
         * supplies sendFeedbackClicks.
         */
        internal val itemDecoration = TodayItemDecoration()
        private val historyItemDecoration = TodayDocumentHistoryItemDecoration()
        internal val feedbackDecoration = TodayFeedbackDecoration()

        /**
         * Platform short animation time, resolved through bindInt.
         */
        private val animationDuration: Int by bindInt(android.R.integer.config_shortAnimTime)
        /**
         * Final scale and alpha that every bound row is reset to.
         */
        private val endFraction = 1f

        internal val layoutSubject = PublishSubject.create<Pair<Int, Int>>()
        /**
         * Fed by every minimize-button click, and by app bar clicks only while the ratio is
         * exactly 1, even when minimizeClicks filters them out in full-page mode.
         */
        internal val minimizeSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
        private val sheetExpandedSubject = PublishSubject.create<Boolean>()
        /**
         * 0 means collapsed and 1 fully expanded; a full page starts at 1 so its app bar is drawn
         * expanded.
         */
        private var sheetExpansionRatio: Float = if (forBottomSheet) { 0f } else { 1f }
        private val argbEvaluator = ArgbEvaluatorCompat.getInstance()
        private val floatEvaluator = FloatEvaluator()

        private val appBarLayoutElevation: Int by bindDimen(com.evmemex.jobs.R.dimen.appbar_base_elevation)

        /**
         * Only the full-page mode overrides the change handler; a sheet keeps the default.
         */
        init {
            if (!forBottomSheet) {
                overrideChangeHandler(I2GVerticalChangeHandler())
            }
        }

        /**
         * Maps the expansion ratio onto the app bar and needs dataBinding, so it can run only
         * after the view exists. For example, with windowInsetTop 72 and ratio 0.5, the top
         * padding is 36, the elevation is half of appBarLayoutElevation, the arrow turns 90
         * degrees and the background is halfway between the two colors.
         */
        fun setSheetExpansionRatio(ratio: Float) {
            sheetExpansionRatio = ratio

            val sheetExpansionRatioInPx = (windowInsetTop * ratio).toInt()
            dataBinding.appbarLayout.setPadding(dataBinding.appbarLayout.paddingLeft,
                sheetExpansionRatioInPx,
                dataBinding.appbarLayout.paddingRight,
                dataBinding.appbarLayout.paddingBottom)
            ViewCompat.setElevation(dataBinding.appbarLayout, floatEvaluator.evaluate(ratio, 0f, appBarLayoutElevation))
            // Reads the field just assigned, giving 180 degrees when collapsed and 0 when
            // expanded.
            dataBinding.minimize.rotation = (1 - sheetExpansionRatio) * 180
            dataBinding.contentAppbar.background = ColorDrawable(argbEvaluator.evaluate(ratio, backgroundColorCollapsed, backgroundColorExpanded))

            // Emits only at the exact endpoints; intermediate ratios send nothing to
            // sheetExpandedSubject.
            if (ratio == 0f) {
                sheetExpandedSubject.onNext(false)
            } else if (ratio == 1f) {
                sheetExpandedSubject.onNext(true)
            }

            // Switches to dark icons from 0.98 onward, so the icons change just before the sheet
            // is fully open.
            val mode = if (ratio >= 0.98f) {
                StatusBarMode.TRANSPARENT_DARK_ICON
            } else {
                StatusBarMode.TRANSPARENT_LIGHT_ICON
            }
            applyStatusBarMode(mode)
        }

        /**
         * With no count, the label shows "--" and both plurals use quantity 0. Once themeContext
         * exists, the first occurrence of the count label inside the description gets a subtitle
         * text appearance with the success support color.
         */
        internal fun getHeaderSubtitle(itemCount: Int? = null): CharSequence {
            val itemCountLabel = StringInfo(R.plurals.today_header_subtitle_item_count, itemCount
                ?: "--", quantity = itemCount
                ?: 0)
            var sequence: CharSequence =
                StringInfo(
                    R.plurals.today_header_subtitle_description,
                    itemCountLabel,
                    quantity = itemCount ?: 0
                )

            themeContext?.let { context ->
                val spannableString = SpannableStringBuilder(sequence)
                var startInd = sequence.indexOf(itemCountLabel.toString())
                var endInd = startInd + itemCountLabel.length
                spannableString.setSpan(
                    TypefaceTextAppearanceSpan(
                        context,
                        com.evmemex.jobs.R.attr.textAppearanceSubtitle1,
                        com.evmemex.jobs.R.attr.successSupportColor
                    ),
                    startInd,
                    endInd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                sequence = spannableString
            }
            return sequence
        }

        // region Controller methods
        override fun onPostCreateView(view: View) {
            // The order matters: themeContext is set before getHeaderSubtitle so the span applies,
            // and the colors are read before the final setSheetExpansionRatio call blends them.
            super.onPostCreateView(view)
            themeContext = view.context
            with(dataBinding) {
                setCurrency(companyCurrency)
                setFeatureHighlight(Feature.Name.TODAY)
                setHeaderTitle(StringInfo(R.string.today_header_title, Date().formatLongMonth(Locales.app)))
                setHeaderSubtitle(this@Controller.getHeaderSubtitle())
            }

            with(dataBinding.root.context) {
                backgroundColorCollapsed = getColorFromAttribute(com.evmemex.jobs.R.attr.primaryBackgroundColor)!!.defaultColor
                backgroundColorExpanded = getColorFromAttribute(com.evmemex.jobs.R.attr.secondaryBackgroundColor)!!.defaultColor
            }

            // Attaches the adapter to the list with the main item decoration; the touch listener
            // is added separately on the same list.
            adapter.attach(this@Controller, dataBinding.list, itemDecorations = *arrayOf<RecyclerView.ItemDecoration>(itemDecoration))
            dataBinding.list.addOnItemTouchListener(ItemDecorationTouchListener())

            // In sheet mode the top inset is only stored, for setSheetExpansionRatio to apply
            // gradually, while a full page pads and elevates at once; both modes consume the
            // insets.
            ViewCompat.setOnApplyWindowInsetsListener(dataBinding.appbarLayout) { v, windowInsets ->
                if (forBottomSheet) {
                    windowInsetTop = windowInsets.systemWindowInsetTop
                } else {
                    v.setPadding(v.paddingLeft,
                        windowInsets.systemWindowInsetTop,
                        v.paddingRight,
                        v.paddingBottom)
                    ViewCompat.setElevation(v, appBarLayoutElevation.toFloat())
                }
                windowInsets.consumeSystemWindowInsets()
            }

            // Applies the current ratio so the first frame matches the mode, collapsed for a sheet
            // and expanded for a page.
            setSheetExpansionRatio(sheetExpansionRatio)

        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // Captures the saved list state when the view state is restored.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            // Saves the list position before the superclass writes its own state.
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
            super.onSaveViewState(view, outState)
        }

        /**
         * In bottom-sheet mode back is not handled here and returns false; a full page defers to
         * the base controller.
         */
        override fun handleBack(): Boolean {
            if(!forBottomSheet) {
                return super.handleBack()
            } else {
                return false
            }
        }
        // endregion

        // region ViewModel
        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<ViewState.DocumentData, ListItemTodayDocumentBinding> by SimpleAdapterViewModel(
                adapter, updateBindingFunc
            ), DocumentSendViewModel by DocumentSendViewModelImpl(activity!!),
            BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(activity!!),
            LoadingViewModel by SimpleLoadingViewModel(activity!!), ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            RenderableViewModel by SimpleRenderableViewModel(this@Controller),
            MessagingViewModel by SimpleMessagingViewModel(this@Controller),
            PageResultViewModel<Any> by SimplePageResultViewModel(),
            PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(activity!!),
            MarkAsSentViewModel by SimpleMarkAsSentViewModel(activity),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // intents
            override val minimizeClicks: Observable<Unit> =
                Observable.merge(
                    dataBinding.minimize.clicks(),
                    dataBinding.appbarLayout.clicks().filter { (sheetExpansionRatio - 1f) == 0f })
                    .doOnNext { minimizeSubject.onNext(Unit) }
                    .filter { forBottomSheet }

            // Maps each report tile's clicks to its ReportType.
            override val reportingClicks: Observable<ReportType> = dataBinding.report.let { reportView ->
                Observable.merge(
                    reportView.overdueReporting.clicks().map { ReportType.OVERDUE },
                    reportView.unpaidReporting.clicks().map { ReportType.UNPAID }
                )
            }
            // Only the lock-state overlay acts as the upgrade intent.
            override val upgradeClicks: Observable<Unit> = dataBinding.lockState.root.clicks()
            // Each row intent selects one click source from the adapter's events and maps the
            // adapter item to the document it needs.
            override val itemClicks: Observable<Pair<Document, Int>> =
                adapter.eventsWithAdapterItem(selector = ItemClickObservable)
                    .map { ItemClickDocumentAndPosition(it) }
            override val sendClicks: Observable<Document> =
                adapter.eventsWithAdapterItem(selector = SendClickObservable)
                    .map { SendClickDocument(it) }
            override val markAsOptionsClicks: Observable<Document> =
                adapter.eventsWithAdapterItem(selector = MarkAsOptionsClickObservable)
                    .map { MarkAsOptionsClickDocument(it) }
            override val clientMenuClicks: Observable<Document> =
                adapter.eventsWithAdapterItem(selector = ClientMenuClickObservable)
                    .map { ClientMenuClickDocument(it) }
            // Feedback clicks come from the decoration rather than an adapter row; map discards
            // the value to give Unit.
            override val sendFeedbackClicks: Observable<Unit> =
                feedbackDecoration.clicks(SendFeedbackView).map { }
            // Passes only true values and drops repeats within 100 ms on the main thread, so
            // several calls at ratio 1 in quick succession track as one presentation.
            override val sheetExpanded: Observable<Unit> = sheetExpandedSubject
                .filterTrue()
                .map { }
                .throttleFirst(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            // renders
            override val render: Consumer<ViewState> = RxUi.ui(uiAction = RenderViewStateHandler(this@Controller))
        }
        // endregion
    }
}
