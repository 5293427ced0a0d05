/*
 * Shows one report as a table or a chart, lets the user switch between the two, filter it, follow
 * links and export it. The Controller writes the report type, the query map and the default view
 * into its arguments Bundle and builds a Presenter from them. The Presenter gets the query map
 * from page results or from its saved state, loads the report once, and sends render states to the
 * ViewModel. Every RenderData it emits goes into an internal subject, and the filter, view-switch
 * and export streams read the newest one from there. lastQueryMap and lastViewType survive
 * recreation through the Bundle helpers at the end of the file.
 */
package com.evmemex.reports

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import com.evmemex.App
import com.evmemex.Consumer
import com.evmemex.bindDrawable
import com.evmemex.bindInt
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageReportViewBinding
import com.evmemex.auth.userName
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Report
import com.evmemex.datastore.model.trackingMap
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.ExportReport
import com.evmemex.network.ReportPdfExportMetaData
import com.evmemex.network.response.ResponseException
import com.evmemex.page.enableToolbarBack
import com.evmemex.reports.ViewReport.ViewState.RenderData
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.RxUi
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.showChoiceDialog
import com.evmemex.utils.NumberFormats
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlin.text.contains
import kotlin.jvm.internal.Ref

object ViewReport {

    /**
     * Each constant holds the id of its child in the view switcher, so isViewSwitched and the
     * saved state can both map a ViewType to a view id and back.
     */
    enum class ViewType(@IdRes val id: Int) {
        TABLE(R.id.table),
        VISUAL(R.id.visual);

        fun switch() = when (this) {
            TABLE -> VISUAL
            VISUAL -> TABLE
        }

        companion object {
            /**
             * Unlike valueOf, this returns null for an unknown name, which lets callers fall back
             * to VISUAL instead of crashing.
             */
            fun fromName(name: String): ViewType? {
                return values().find { it.name == name }
            }
        }
    }

    /**
     * label is the text shown in the format choice dialog, and stringValue is the format argument
     * sent to exportReports.
     */
    enum class ExportFormat(val label: String, val stringValue: String, val trackingValue: String) {
        CSV("CSV", "csv", "export_csv"),
        PDF("PDF", "pdf", "export_pdf")
    }

    sealed class ViewState {
        class LoadingState : ViewState()

        data class RenderData(
            val report: Report,
            val currency: Currency,
            val showFilter: Boolean,
            val viewType: ViewType,
            val isFirstRender: Boolean
        ) : ViewState() {
            /**
             * This is true only when the first table exists and has at least one row, so a report
             * with no tables, or null rows, counts as empty.
             */
            val hasTableData
                get() = report.tables.firstOrNull()?.rows?.isNotEmpty() ?: false
            val showExport
                get() = hasTableData
        }

        data class ErrorState(val throwable: Throwable) : ViewState()
    }

    /**
     * Export outcomes are turned into values by onErrorReturn, so a failed export never ends the
     * export stream and later clicks still work.
     */
    sealed class ExportFeedback {
        data class Success(val recipient: String) : ExportFeedback()
        data class PdfError(val totalRowCount: Int, val rowLimit: Int) : ExportFeedback()
        data class GenericError(val throwable: Throwable) : ExportFeedback()
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageReportViewBinding>(args), BlockupPage {
        companion object {
            /**
             * The queries are copied and "type" is written into them, which replaces any "type"
             * entry the caller passed; create("sales", mapOf("from" to "x")) stores the queries
             * {from=x, type=sales}.
             */
            fun create(type: String, queries: Map<String, String> = mapOf(), defaultViewType: ViewType = ViewType.VISUAL) =
                Bundle()
                    .also { it.putString("type", type) }
                    .also { it.putBundle("queries", queries.toMutableMap().also { it["type"] = type }.toBundle()) }
                    .also { it.putString("defaultView", defaultViewType.name) }
                    .let { Controller(it) }
        }

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(Feature.Name.REPORTS to Feature.Toggle.WRITE)
        override val layoutId = R.layout.page_report_view
        override val menuResId = R.menu.reports_export
        override var screenOrientation: Int? = 2
        /**
         * This reads back the keys written by create; a missing type becomes "", and a missing or
         * unknown defaultView becomes VISUAL.
         */
        override val presenter = this.args.let {
            Presenter(
                reportType = it.getString("type", ""),
                queries = it.getBundle("queries")?.toMap().orEmpty(),
                defaultViewType = it.getString("defaultView")?.let { ViewType.fromName(it) } ?: ViewType.VISUAL
            )
        }

        private val visualButtonDebounce by bindInt(android.R.integer.config_mediumAnimTime)
        /**
         * This is lazy because activity must be attached when it is first read. The cell width is
         * divided before it is multiplied, so a 1085 px wide screen gives 1085/10 = 108, then
         * 108*8 = 864.
         */
        internal val adapter by lazy {
            ReportsTableAdapter(
                context = this.activity!!,
                maxCellWidth = App.INSTANCE.resources.displayMetrics.widthPixels / 10 * 8
            )
        }

        internal val listIcon by bindDrawable(com.evmemex.jobs.R.drawable.ic_view_list)
        internal val visualIcon by bindDrawable(com.evmemex.jobs.R.drawable.ic_assessment)

        /**
         * These are set only in onPostCreateView, so updateViewSwitcherAnimation must not run
         * before that, or the lateinit access throws.
         */
        private lateinit var animVisualIn: Animation
        private lateinit var animVisualOut: Animation
        private lateinit var animTableIn: Animation
        private lateinit var animTableOut: Animation

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            dataBinding.table.adapter = adapter

            animVisualIn = AnimationUtils.loadAnimation(activity, R.anim.reports_slide_in_bottom)
            animVisualOut = AnimationUtils.loadAnimation(activity, R.anim.reports_slide_out_bottom)
            animTableIn = AnimationUtils.loadAnimation(activity, R.anim.reports_fade_in)
            animTableOut = AnimationUtils.loadAnimation(activity, R.anim.reports_fade_out)
        }

        override fun viewModel(): ViewModel = object : ViewModel,
            PageResultViewModel<Map<String, Any>> by SimplePageResultViewModel<Map<String, Any>>(),
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE {

            override val retry = dataBinding.retryButton.clicks()
            override val exportClicks = menuItemClicks(R.id.menu_export).map { Unit }
            // throttleFirst lets the first tap through and drops any tap within the medium
            // animation time after it, so switches cannot pile up while an animation runs.
            override val switchViewTypeClicks = menuItemClicks(R.id.menu_visual)
                .throttleFirst(visualButtonDebounce.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { Unit }
            override val filterClicks = dataBinding.filter.clicks()
            override val linkClicks = adapter.linkClicks
            override val visualActionClicks = dataBinding.visualContent.actionClicks()

            // RxUi.ui runs rendering on the UI thread, and each state is handed to a new
            // ViewReportControllerRender bound to this controller.
            override val render: Consumer<ViewState> = RxUi.ui { viewState: ViewState ->
                ViewReportControllerRender(this@Controller)(viewState)
            }

            override fun showExportFormatDialog(exportFormats: Set<ExportFormat>): Observable<ExportFormat> =
                activity!!.showChoiceDialog(
                    exportFormats.associate { it to it.label },
                    StringInfo(R.string.reports_exports_dialog_title)
                )

            // The dialog message gets the report's row count and the server's row limit, both
            // formatted as quantities.
            override fun showExportPdfErrorDialog(data: ExportFeedback.PdfError): Observable<Boolean> =
                activity!!.showConfirmationDialog(
                    StringInfo(R.string.reports_exports_failed_dialog_title),
                    StringInfo(
                        R.string.reports_exports_failed_dialog_message,
                        NumberFormats.QUANTITY_VIEW.format(data.totalRowCount),
                        NumberFormats.QUANTITY_VIEW.format(data.rowLimit)
                    ),
                    StringInfo(R.string.ok)
                )
        }

        /**
         * This is true when the child now shown does not have the target type's id, meaning the
         * switcher has to move.
         */
        internal fun isViewSwitched(newViewType: ViewType) = dataBinding.viewSwitcher.currentView.id != newViewType.id

        /**
         * The animation pair is chosen by the child about to appear: if it is the ScrollView, the
         * visual animations slide in from the bottom while the table fades out; otherwise the
         * table fades in while the visual content slides out.
         */
        internal fun updateViewSwitcherAnimation() {
            with(dataBinding.viewSwitcher) {
                if (nextView is ScrollView) {
                    inAnimation = animVisualIn
                    outAnimation = animTableOut
                } else {
                    inAnimation = animTableIn
                    outAnimation = animVisualOut
                }
            }
        }

    }

    /**
     * The user input streams and the render consumer that the Presenter binds to in bind.
     */
    interface ViewModel : com.evmemex.ViewModel,
        LoadingViewModel,
        PageResultViewModel<Map<String, Any>>,
        ErrorViewModel {
        val retry: Observable<Unit>
        val exportClicks: Observable<Unit>
        val switchViewTypeClicks: Observable<Unit>
        val filterClicks: Observable<Unit>
        val linkClicks: Observable<ReportsTableAdapter.CellDeepLink>
        val visualActionClicks: Observable<ReportsBaseGroupView.ReportClicks>
        val render: Consumer<ViewState>
        fun showExportFormatDialog(exportFormats: Set<ExportFormat>): Observable<ExportFormat>
        fun showExportPdfErrorDialog(data: ExportFeedback.PdfError): Observable<Boolean>
    }

    class Presenter(
        internal val reportType: String,
        private val queries: Map<String, Any>,
        internal val defaultViewType: ViewType
    ) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORT_VIEW) {

        private val apiManager: ApiManager by LazyInjector.instance()
        internal val companyCurrency by lazy { CompanyCurrencyProvider() }
        /**
         * A PublishSubject replays nothing, so a subscriber sees only RenderData emitted after it
         * subscribes, and withLatestFrom drops clicks that come before the first render.
         */
        private val viewStateCacheSubject = PublishSubject.create<RenderData>()

        // used as cache between orientations
        private var lastQueryMap: Map<String, Any>? = null
        internal var lastViewType: ViewType? = null

        /**
         * Gives the export formats allowed for a report type.
         */
        val filter = PdfExportFilter()
        val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.REPORT_VIEW, false)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Page results that carry data become the current query map and are remembered in
            // lastQueryMap. The default is evaluated now, at bind time, and is used only if
            // pageResults completes without an item. replay(1) hands the latest map to later
            // subscribers such as the export chain.
            val jobResults = viewModel.pageResults.map { it.data.toOptional() }
                .filterPresent()
                .doOnNext { lastQueryMap = it }
                .defaultIfEmpty(lastQueryMap ?: queries)
                .replay(1)

            provideTrackable(TrackingObject.Report())

            // Only the first query map is used to load the report. The request runs on io and maps
            // on the main thread. share lets the render stream and the tracking subscription use
            // one request while both are subscribed.
            val reportResults = jobResults.firstOrError()
                .flatMap { queries ->
                    apiManager.report(reportType, companyCurrency, queries)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { ReportResponseMapper(it) }
                }
                .toObservable()
                .share()

            // A Ref gives one mutable flag that SwitchViewTypeMapper and ViewStateStreamFactory
            // both read and change; it starts as true.
            val isFirstLoad = Ref.BooleanRef().apply { element = true }
            val viewStateOfData = viewStateCacheSubject.hide().share()
            val viewTypeResults = viewModel.switchViewTypeClicks
                .withLatestFrom(viewStateOfData, takeSecond())
                .map { SwitchViewTypeMapper(isFirstLoad)(it) }

            // startWith(Unit) starts the first load, and each retry switches to a new stream,
            // which disposes the one before it. View-type switches are merged in so that both
            // sources go through the same caching step below.
            val viewStateResults = viewModel.retry
                .startWith(Unit)
                .switchMap { ViewStateStreamFactory(reportResults, viewStateOfData, isFirstLoad, this)(it) }
                .let { Observable.merge(it, viewTypeResults) }
                .doOnNext { viewState ->
                    if (viewState is RenderData) {
                        // Feeding the state back here is what gives the filter, switch and export
                        // streams their latest RenderData; lastViewType is kept as well, so it can
                        // be saved.
                        viewStateCacheSubject.onNext(viewState)
                        lastViewType = viewState.viewType
                    }
                }

            subs += viewStateResults.bind(viewModel.render)

            subs += viewModel.filterClicks.takeLatestFrom(viewStateOfData).subscribe { ViewReportPresenterNavigateToFilter(it) }

            // Export flow: a click takes the latest query map, is tracked with the report type,
            // asks for a format, pairs with the latest render, shows loading, calls the API,
            // handles the feedback, shows the PDF dialog if needed, and finally hides loading.
            viewModel.exportClicks
                .takeLatestFrom(jobResults)
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.EXPORT),
                    extraDataMapping = { queryMap -> ViewReportPresenterQueriesWithReportType(queryMap, this) }
                )
                .switchMap { queriesSourceMapper -> ViewReportPresenterExportFormatSelection(viewModel, this)(queriesSourceMapper) }
                .withLatestFrom(viewStateOfData, toPair())
                .doOnNext { ViewReportPresenterShowLoadingOnExport(viewModel)(it) }
                .switchMapSingle { pairOfData ->
                    val (exportFormat, queries) = pairOfData.first
                    val viewState = pairOfData.second

                    val recipient = Session.currentAccount.userName
                    // The row count comes from the first table, as in hasTableData; a report
                    // without tables sends 0.
                    val rowCount = (viewState.report.tables.firstOrNull()?.rows?.size ?: 0)
                    // This is a copy, so the shared query map is left unchanged, and the fixed
                    // keys below replace any entries with the same names.
                    val dataMap = queries.toMutableMap()
                    dataMap["currency_code"] = companyCurrency.currencyCode
                    dataMap["type"] = reportType
                    dataMap["row_count"] = rowCount

                    // switchMapSingle drops the result of an export that is still running when a
                    // new one starts.
                    apiManager.exportReports(ExportReport.parse(reportType), dataMap, recipient, exportFormat.stringValue)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { ViewReportPresenterExportSuccess(recipient)(it) }
                        .onErrorReturn { throwable ->
                            // format error data
                            when {
                                // Response error code 10000 - PDF row limit exceeded
                                throwable is ResponseException
                                        && throwable.errorResponse.error.code == 10000
                                        && throwable.errorResponse.error.metadata is ReportPdfExportMetaData -> {
                                    // With 5000 rows on screen and a server maxRowCount of 2000,
                                    // this gives PdfError(5000, 2000), and the dialog shows both
                                    // numbers.
                                    ExportFeedback.PdfError(rowCount, (throwable.errorResponse.error.metadata as ReportPdfExportMetaData?)!!.maxRowCount)
                                }

                                // otherwise return generic error
                                else -> ExportFeedback.GenericError(throwable)
                            }
                        }
                }
                .doOnNext { ExportFeedbackHandler(viewModel)(it) }
                .switchMap { ExportFeedbackPdfMapper(viewModel, this)(it) }
                .subscribe { ViewReportPresenterHideLoadingOnFeedback(viewModel)(it) }
                .let { subs += it }


            // Each tapped cell is tracked by its column before its deep link is followed.
            subs += viewModel
                .linkClicks
                .doOnNext { trackAction(TrackingAction.CellTapped(it.column)) }
                .subscribe { ViewReportPresenterCellDeepLink(it) }

            subs += viewModel.visualActionClicks.subscribe { it.deepLink.executeAction() }

            // On success, the query map is tracked as lastQueryMap or the constructor queries.
            // Errors go to ViewReportPresenterIgnoreError so this subscription has its own error
            // handler.
            subs += reportResults.subscribe(
                {
                    trackAction(
                        TrackingAction.ReportPresented(
                            type = reportType,
                            queryValues = lastQueryMap ?: queries
                        )
                    )
                },
                { ViewReportPresenterIgnoreError(it) }
            )

            // Connecting last means pageResults is subscribed only after every chain above is
            // attached to jobResults.
            subs += jobResults.connect()

            subs += viewModel.connectResults()
        }

        override fun onRestoreInstanceState(inState: Bundle) {
            // A missing bundle leaves lastQueryMap null, so the constructor queries are used
            // again.
            lastQueryMap = inState.getBundle("query_values")?.let { it.toMap() }
            // The view type was saved by its view id; an id that matches no ViewType, such as the
            // -1 default, gives null.
            lastViewType = inState.getInt("view_state", -1).let { id -> ViewType.values().find { it.id == id } }
        }

        override fun onSaveInstanceState(out: Bundle) {
            // An absent map is not saved, so it restores as null and the constructor queries
            // still apply.
            lastQueryMap?.let { out.putBundle("query_values", it.toBundle()) }
            lastViewType?.let { out.putInt("view_state", it.id) }
        }

    }

    /**
     * PDF is removed whenever the report type contains a listed entry, ignoring case.
     * "MTD_summary" gives {CSV}, while "sales" gives {CSV, PDF} in declaration order.
     */
    class PdfExportFilter() {
        private val filterPdfForReportType = listOf(
            "mtd"
        )

        fun filterExportFormats(reportType: String): Set<ExportFormat> {
            return if (filterPdfForReportType.any { reportType.contains(it, ignoreCase = true) }) {
                ExportFormat.values().toList().minus(ExportFormat.PDF).toSet()
            } else {
                ExportFormat.values().toSet()
            }
        }
    }
}

/**
 * Keys whose value is null are dropped, so the map never holds nulls.
 */
private fun Bundle.toMap(): Map<String, Any> {
    return keySet()
        .mapNotNull { key ->
            get(key)?.let { key to it }
        }.toMap()
}

/**
 * The order of the when branches matters: String and Int are Serializable too, but they are stored
 * with their typed putters. Any value that is none of these is skipped without an error. map is
 * used only for its side effects on bundle.
 */
private fun Map<String, Any>.toBundle(): Bundle {
    val bundle = Bundle()
    map {
        when (val value = it.value) {
            is String -> bundle.putString(it.key, value)
            is Int -> bundle.putInt(it.key, value)
            is Serializable? -> bundle.putSerializable(it.key, value)
        }
    }
    return bundle
}
