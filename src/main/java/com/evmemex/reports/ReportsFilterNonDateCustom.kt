/*
 * Lets the user pick a custom report period, either as a month and calendar-year range or as a
 * quarter and tax-year range. Controller fills the spinners and turns each spinner selection into
 * a stream of values. Presenter seeds those streams from the filter and merges them into one
 * ViewState, fixing an inverted range within the same year. It sends that state back to render,
 * which narrows what each spinner offers. Apply returns (true, query params) and navigates back;
 * leaving any other way returns false with the current params, and viewState keeps the last state
 * across re-binds.
 */
package com.evmemex.reports

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageReportsFilterNonDateCustomBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.widget.filterDatabindingEmissions
import com.evmemex.widget.rx.itemSelections
import com.evmemex.year
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function9
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormatSymbols
import java.util.Date

/**
 * Namespace grouping the state, view model contract, presenter and controller of this one page.
 */
object ReportsFilterNonDateCustom {
    /**
     * Holds both the month/calendar-year pair and the quarter/tax-year pair whatever the increment
     * is, so switching increment back and forth keeps the other pair's choices.
     */
    data class ViewState(
        val increment: ReportsEntity.ReportsDateRangeFilter.Increment,
        val startMonth: Int,
        val startCalYear: Int,
        val startQuarter: Int,
        val startTaxYear: Int,
        val endMonth: Int,
        val endCalYear: Int,
        val endQuarter: Int,
        val endTaxYear: Int
    ) {
        /**
         * Always sends date_increment; only MONTH and QUARTER add a range, and both write their
         * year under the same start_year/end_year keys. Example: MONTH, start 3/2023, end 5/2023
         * gives date_increment, start_month "3", start_year "2023", end_month "5", end_year
         * "2023"; the quarter and tax-year fields are ignored.
         */
        fun toQueryParams(): Map<String, String> {
            val result = mutableMapOf<String, String>(
                "date_increment" to increment.value
            )

            // Any other increment yields null here, so the ?.let skips putAll and the map holds
            // only date_increment.
            val dateRangeMap = when (increment) {
                ReportsEntity.ReportsDateRangeFilter.Increment.MONTH -> mapOf(
                    "start_month" to startMonth.toString(),
                    "start_year" to startCalYear.toString(),
                    "end_month" to endMonth.toString(),
                    "end_year" to endCalYear.toString()
                )
                ReportsEntity.ReportsDateRangeFilter.Increment.QUARTER -> mapOf(
                    "start_quarter" to startQuarter.toString(),
                    "start_year" to startTaxYear.toString(),
                    "end_quarter" to endQuarter.toString(),
                    "end_year" to endTaxYear.toString()
                )
                else -> null
            }?.let(result::putAll)

            return result
        }
    }

    /**
     * Contract the controller fulfils: one stream per spinner carrying the chosen value, the apply
     * trigger, a render sink, and a hook to pick the pop transition.
     */
    internal interface ViewModel :
        ConfirmExitViewModel,
        com.evmemex.ViewModel {
        val incrementChanges: Observable<ReportsEntity.ReportsDateRangeFilter.Increment>
        val startMonthChanges: Observable<Int>
        val startCalYearChanges: Observable<Int>
        val startQuarterChanges: Observable<Int>
        val startTaxYearChanges: Observable<Int>
        val endMonthChanges: Observable<Int>
        val endCalYearChanges: Observable<Int>
        val endQuarterChanges: Observable<Int>
        val endTaxYearChanges: Observable<Int>

        val apply: Observable<Unit>
        val render: Consumer<ViewState>

        /**
         * Called by the presenter just before leaving: true on apply, false on cancel.
         */
        fun changePopHandler(isVertical: Boolean)
    }

    /**
     * The result pair is (applied, query params); the tracking delegate reports under the custom
     * non-date filter screen name.
     */
    internal class Presenter(
        private val filter: ReportsEntity.ReportsDateRangeFilterNonDate
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<Pair<Boolean, Map<String, String>>> by ResultHandler(),
        TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORT_FILTER_NON_DATE_CUSTOM) {
        /**
         * Last merged state; because it outlives a single bind, a re-bind restores the user's
         * in-progress choices instead of the filter's, and apply and exit read the current params
         * from it.
         */
        private val viewState = BehaviorSubject.create<ViewState>()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Report())

            // Fallbacks when the filter's current periods lack a value: month 1, quarter 1, and
            // the year from Date().year().
            val defaultMonth = filter.currentMonth.start.month ?: 1
            val defaultQuarter = filter.currentQuarter.start.quarter ?: 1
            val defaultYear = filter.currentYear.start.year ?: Date().year()

            // Priority: state from an earlier bind, then the filter's saved custom selection, then
            // a MONTH preset built from the filter's current month, quarter and year.
            val initialViewState = when {
                viewState.hasValue() -> viewState.value!!
                // The saved selection has one start year and one end year, so each fills both the
                // calendar-year and tax-year fields.
                filter.isCustomFilterSelected() -> ViewState(
                    increment = filter.selectedFilter.increment,
                    startMonth = filter.selectedFilter.start.month ?: defaultMonth,
                    startCalYear = filter.selectedFilter.start.year ?: defaultYear,
                    startQuarter = filter.selectedFilter.start.quarter ?: defaultQuarter,
                    startTaxYear = filter.selectedFilter.start.year ?: defaultYear,
                    endMonth = filter.selectedFilter.end.month ?: defaultMonth,
                    endCalYear = filter.selectedFilter.end.year ?: defaultYear,
                    endQuarter = filter.selectedFilter.end.quarter ?: defaultQuarter,
                    endTaxYear = filter.selectedFilter.end.year ?: defaultYear
                )
                else -> ViewState(
                    increment = ReportsEntity.ReportsDateRangeFilter.Increment.MONTH,
                    startMonth = filter.currentMonth.start.month ?: defaultMonth,
                    startCalYear = filter.currentMonth.start.year ?: defaultYear,
                    startQuarter = filter.currentQuarter.start.quarter ?: defaultQuarter,
                    startTaxYear = filter.currentYear.start.year ?: defaultYear,
                    endMonth = filter.currentMonth.end.month ?: defaultMonth,
                    endCalYear = filter.currentMonth.end.year ?: defaultYear,
                    endQuarter = filter.currentQuarter.end.quarter ?: defaultQuarter,
                    endTaxYear = filter.currentYear.end.year ?: defaultYear
                )
            }

            // combineLatest emits only after every source has emitted, so each stream is seeded
            // with startWith and a first ViewState comes out at bind; each state is stored in
            // viewState before being rendered.
            subs += Observable.combineLatest(
                viewModel.incrementChanges
                    .startWith(initialViewState.increment)
                    .doOnNext { increment ->
                        val button = when (increment) {
                            // Maps the increment to its tracking button; the seeded initial
                            // increment passes through this doOnNext too, since it sits after
                            // startWith.
                            ReportsEntity.ReportsDateRangeFilter.Increment.MONTH -> InputIdentifier.Button.REPORT_FILTER_CUSTOM_INCREMENT_MONTHS
                            ReportsEntity.ReportsDateRangeFilter.Increment.QUARTER -> InputIdentifier.Button.REPORT_FILTER_CUSTOM_INCREMENT_QUARTERS
                            else -> null
                        }
                        // Increments other than MONTH and QUARTER produce no tracking event.
                        button?.let { trackAction(TrackingAction.ButtonTapped(it)) }
                    },
                viewModel.startMonthChanges
                    .startWith(initialViewState.startMonth)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_START)),
                viewModel.startCalYearChanges
                    .startWith(initialViewState.startCalYear)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_START)),
                viewModel.startQuarterChanges
                    .startWith(initialViewState.startQuarter)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_START)),
                viewModel.startTaxYearChanges
                    .startWith(initialViewState.startTaxYear)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_START)),
                viewModel.endMonthChanges
                    .startWith(initialViewState.endMonth)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_END)),
                viewModel.endCalYearChanges
                    .startWith(initialViewState.endCalYear)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_END)),
                viewModel.endQuarterChanges
                    .startWith(initialViewState.endQuarter)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_END)),
                viewModel.endTaxYearChanges
                    .startWith(initialViewState.endTaxYear)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM_END)),
                Function9<ReportsEntity.ReportsDateRangeFilter.Increment, Int, Int, Int, Int, Int, Int, Int, Int, ViewState> { increment, startMonth, startCalYear, startQuarter, startTaxYear, endMonth, endCalYear, endQuarter, endTaxYear ->
                    var modifiedStartMonth = startMonth
                    // If start month is after end month within one calendar year, the range
                    // becomes 1 through the old start month. Example: 2024, start 9, end 4 becomes
                    // start 1, end 9.
                    var modifiedEndMonth = endMonth
                    if (startCalYear == endCalYear && startMonth > endMonth) {
                        modifiedEndMonth = startMonth
                        modifiedStartMonth = 1
                    }

                    var modifiedStartQuarter = startQuarter
                    var modifiedEndQuarter = endQuarter
                    // Same rule for quarters within one tax year. Example: start Q3, end Q2 in the
                    // same tax year becomes Q1 through Q3.
                    if (startTaxYear == endTaxYear && startQuarter > endQuarter) {
                        modifiedEndQuarter = startQuarter
                        modifiedStartQuarter = 1
                    }

                    // Years are passed through unchanged; only months and quarters are adjusted,
                    // and both pairs are fixed up whichever increment is active.
                    ViewState(
                        increment,
                        modifiedStartMonth,
                        startCalYear,
                        modifiedStartQuarter,
                        startTaxYear,
                        modifiedEndMonth,
                        endCalYear,
                        modifiedEndQuarter,
                        endTaxYear
                    )
                }
            )
                .doOnNext(viewState::onNext)
                .bind(viewModel.render)

            // Apply is ignored until a state exists; it then tracks the tap and chooses the
            // vertical pop transition before sending BACK.
            subs += viewModel.apply
                .filter { viewState.hasValue() }
                .doOnNext {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_APPLY))
                    viewModel.changePopHandler(true)
                }
                .subscribe {
                    // orEmpty only matters if viewState were empty, which the filter above rules
                    // out here.
                    val queryParams = viewState.value?.toQueryParams().orEmpty()
                    // The result is set before the BACK event so it is already present when the
                    // page leaves.
                    setResult(true to queryParams)
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }

            // Runs for every page exit; the cancel path only runs while _pageResult.data is null,
            // so after apply has set a result it is skipped.
            subs += viewModel.pageExitEvents
                .doOnNext {
                    if (_pageResult.data == null) {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
                        viewModel.changePopHandler(false)
                        // A false flag marks the selection as not applied, though the current
                        // params are still passed along.
                        setResult(false to viewState.value?.toQueryParams().orEmpty())
                    }
                }
                .bind(viewModel.continueExiting)
        }
    }

    /**
     * Built through create so the filter travels in the Bundle and the page can be rebuilt from
     * its args.
     */
    internal class Controller(
        bundle: Bundle
    ) : BaseDataBindingController<ViewModel, PageReportsFilterNonDateCustomBinding>(
        bundle
    ) {
        companion object {
            private const val ARG_FILTER = "filter"

            /**
             * The filter must be Serializable, because putSerializable stores it under ARG_FILTER.
             */
            fun create(filter: ReportsEntity.ReportsDateRangeFilterNonDate) = Controller(
                Bundle().apply {
                    putSerializable(ARG_FILTER, filter)
                }
            )
        }

        /**
         * The cast is non-null, so a missing or wrongly typed argument fails here.
         */
        private val filter = args.getSerializable(ARG_FILTER) as ReportsEntity.ReportsDateRangeFilterNonDate

        override val layoutId = R.layout.page_reports_filter_non_date_custom

        override val toolbarTitle by bindString(R.string.toolbar_title_custom_time_period)

        /**
         * Fixed option lists: months 1 to 12 and quarters 1 to 4; render narrows them per state.
         */
        private val months = (1..12).toList()
        private val quarters = (1..4).toList()
        /**
         * Month names in the app locale, where index 0 is the first month, hence the it - 1 in
         * monthMapping.
         */
        private val monthsString = DateFormatSymbols.getInstance(Locales.app).months
        private val yearMapping = ItemMappingArrayAdapter.Mapping<Int>({ it.toString() })
        private val monthMapping = ItemMappingArrayAdapter.Mapping<Int>({ monthsString[it - 1] })
        /**
         * Quarter labels come from a string resource formatted with the quarter number.
         */
        private val quarterMapping = ItemMappingArrayAdapter.Mapping<Int>({
            StringInfo(R.string.report_non_date_filter_quarter_sublabel, it)
        })

        override val menuResId: Int? = R.menu.reports_filter
        override var screenOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_USER

        /**
         * Exit confirmation is delegated to SimpleConfirmExitViewModel; the rest is implemented
         * over the page's data binding.
         */
        override fun viewModel(): ViewModel = object :
            ViewModel,
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Each selection stream takes the selected position, drops INVALID_POSITION with
            // mapNotNull, and reads the item from the adapter, so it carries the value and not the
            // index.
            override val incrementChanges: Observable<ReportsEntity.ReportsDateRangeFilter.Increment> =
                dataBinding.incrementSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.incrementSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.incrementSpinner.spinner.adapter.getItem(i) as ReportsEntity.ReportsDateRangeFilter.Increment else null }
                    .cast(ReportsEntity.ReportsDateRangeFilter.Increment::class.java)

            // The Int streams cast with javaObjectType because the adapter holds boxed Integers,
            // and a cast to the primitive int class would fail.
            override val startMonthChanges: Observable<Int> =
                dataBinding.startMonthSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.startMonthSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.startMonthSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val startCalYearChanges: Observable<Int> =
                dataBinding.startCalYearSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.startCalYearSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.startCalYearSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val startQuarterChanges: Observable<Int> =
                dataBinding.startQuarterSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.startQuarterSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.startQuarterSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val startTaxYearChanges: Observable<Int> =
                dataBinding.startTaxYearSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.startTaxYearSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.startTaxYearSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val endMonthChanges: Observable<Int> =
                dataBinding.endMonthSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.endMonthSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.endMonthSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val endCalYearChanges: Observable<Int> =
                dataBinding.endCalYearSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.endCalYearSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.endCalYearSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val endQuarterChanges: Observable<Int> =
                dataBinding.endQuarterSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.endQuarterSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.endQuarterSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            override val endTaxYearChanges: Observable<Int> =
                dataBinding.endTaxYearSpinner.spinner.itemSelections()
                    .filterDatabindingEmissions(dataBinding.endTaxYearSpinner.spinner, true)
                    .mapNotNull { i -> if (i != AdapterView.INVALID_POSITION) dataBinding.endTaxYearSpinner.spinner.adapter.getItem(i) as Int else null }
                    .cast(Int::class.javaObjectType)

            // Each click on the apply menu item becomes one Unit emission.
            override val apply: Observable<Unit> = menuItemClicks(R.id.menu_apply).map { Unit }

            // Narrows year lists so the start cannot pass the end. Example: valid years 2020 to
            // 2025, start 2022, end 2024 gives start options 2020 to 2024 and end options 2022 to
            // 2025.
            override val render: Consumer<ViewState> = RxUi.ui { viewState ->
                dataBinding.startCalYears = filter.validCalendarYears.filter { it <= viewState.endCalYear }
                dataBinding.endCalYears = filter.validCalendarYears.filter { it >= viewState.startCalYear }

                dataBinding.startTaxYears = filter.validTaxYears.filter { it <= viewState.endTaxYear }
                dataBinding.endTaxYears = filter.validTaxYears.filter { it >= viewState.startTaxYear }

                // Months are narrowed only within one calendar year. Example: 2024, start 3, end 8
                // gives start options 1 to 8 and end options 3 to 12; across different years both
                // lists show all twelve.
                if (viewState.startCalYear == viewState.endCalYear) {
                    dataBinding.startMonths = months.filter { it <= viewState.endMonth }
                    dataBinding.endMonths = months.filter { it >= viewState.startMonth }
                } else {
                    dataBinding.startMonths = months
                    dataBinding.endMonths = months
                }

                // Quarters follow the same rule within one tax year; across different tax years
                // all four are offered.
                if (viewState.startTaxYear == viewState.endTaxYear) {
                    dataBinding.startQuarters = quarters.filter { it <= viewState.endQuarter }
                    dataBinding.endQuarters = quarters.filter { it >= viewState.startQuarter }
                } else {
                    dataBinding.startQuarters = quarters
                    dataBinding.endQuarters = quarters
                }

                // Selections come from the state, including values the presenter adjusted, so the
                // spinners show the corrected range.
                dataBinding.selectedIncrement = viewState.increment

                dataBinding.selectedStartMonth = viewState.startMonth
                dataBinding.selectedStartCalYear = viewState.startCalYear
                dataBinding.selectedStartQuarter = viewState.startQuarter
                dataBinding.selectedStartTaxYear = viewState.startTaxYear

                dataBinding.selectedEndMonth = viewState.endMonth
                dataBinding.selectedEndCalYear = viewState.endCalYear
                dataBinding.selectedEndQuarter = viewState.endQuarter
                dataBinding.selectedEndTaxYear = viewState.endTaxYear
            }

            // Vertical is used for apply and horizontal for cancel, as chosen by the presenter.
            override fun changePopHandler(isVertical: Boolean) {
                overridePopHandler(if (isVertical) VerticalChangeHandler() else HorizontalChangeHandler())
            }
        }

        /**
         * Adds a back control on top of the base toolbar setup.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Sets the lists and mappings that never change; the lists that depend on the state are
         * set by render.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.increments = ReportsEntity.ReportsDateRangeFilter.Increment.valuesNonDateCustom()
            // Only valuesNonDateCustom is offered, and the mapping throws for any increment that
            // is not MONTH or QUARTER.
            dataBinding.incrementMapping = ItemMappingArrayAdapter.Mapping<ReportsEntity.ReportsDateRangeFilter.Increment>({
                when (it) {
                    ReportsEntity.ReportsDateRangeFilter.Increment.MONTH -> StringInfo(
                        R.string.report_non_date_filter_custom_increment_months
                    )
                    ReportsEntity.ReportsDateRangeFilter.Increment.QUARTER -> StringInfo(
                        R.string.report_non_date_filter_custom_increment_quarters
                    )
                    else -> error("Other value shouldn't be in custom date filter")
                }
            })

            // Start and end spinners of each kind share one mapping, so their labels always match.
            dataBinding.startMonthMapping = monthMapping
            dataBinding.endMonthMapping = monthMapping

            dataBinding.startQuarterMapping = quarterMapping
            dataBinding.endQuarterMapping = quarterMapping

            dataBinding.startCalYearMapping = yearMapping
            dataBinding.endCalYearMapping = yearMapping

            // Tax years use the same plain number label as calendar years.
            dataBinding.startTaxYearMapping = yearMapping
            dataBinding.endTaxYearMapping = yearMapping
        }

        /**
         * The presenter takes the filter read from args and is kept as a field, so viewState
         * survives re-binding the view.
         */
        override val presenter = Presenter(filter)
    }
}
