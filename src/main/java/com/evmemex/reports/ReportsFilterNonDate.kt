/*
 * Shows a report filter page where the user picks a range that is not based on dates: current
 * year, current quarter, current month, all time, or a custom range. The picked range is handed
 * back as a string map. The Controller reads a title and a serialized filter from its Bundle and
 * labels the radio buttons. It then builds a ViewModel whose streams drive the Presenter. The
 * Presenter keeps the latest choice in a BehaviorSubject, updates it from radio changes or a
 * returning custom page, and re-renders on each change. On apply it writes the choice into keys
 * such as start_year and end_month, sets the result and navigates back.
 */
package com.evmemex.reports

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageReportsFilterNonDateBinding
import com.evmemex.appendCompat
import com.evmemex.controller.BaseController.PageResult
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilterNonDate
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilterNonDate.FilterOption
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.toIntOrNull
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.checkedChanges
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormatSymbols

object ReportsFilterNonDate {
    interface ViewModel : ConfirmExitViewModel, PageResultViewModel<Map<String, String>>, com.evmemex.ViewModel {
        val render: Consumer<ViewState>

        val filterChanges: Observable<Int>

        val apply: Observable<Unit>

        val customRangeClicks: Observable<Unit>
    }

    class Presenter(private val filter: ReportsEntity.ReportsDateRangeFilterNonDate) : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORT_FILTER_NON_DATE),
            PresenterResult<Map<String, String>> by ResultHandler() {

        /**
         * Holds the most recent choice across rebinds. The apply handler, the custom-range handler
         * and the default of the page-result stream all read it.
         */
        private val selectedFilter = BehaviorSubject.create<FilterOption>()

        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Report())
            // Turns page results whose cancelled flag is set back into a FilterOption. The map
            // keys are the same ones the apply handler writes below. Results with null data become
            // empty Optionals, and filterSome drops them.
            val filterOption = model.pageResults.filter { it.cancelled }
                    .map {
                        val data = it.data
                        (if (data != null) {
                            FilterOption().apply {
                                // A result without a date_increment key falls back to the yearly
                                // increment value.
                                _increment = data["date_increment"] ?: ReportsDateRangeFilter.Increment.YEAR.value
                                start = FilterOption.Detail().apply {
                                    month = data["start_month"].toIntOrNull()
                                    quarter = data["start_quarter"].toIntOrNull()
                                    year = data["start_year"].toIntOrNull()
                                }
                                end = FilterOption.Detail().apply {
                                    month = data["end_month"].toIntOrNull()
                                    quarter = data["end_quarter"].toIntOrNull()
                                    year = data["end_year"].toIntOrNull()
                                }
                            }
                        } else {
                            null
                        }).toOptional()
                    }
                    .filterSome()
                    .defaultIfEmpty(if (selectedFilter.hasValue()) selectedFilter.value else filter.selectedFilter)

            // Maps a checked radio id to its preset option and tracks the tap. Any other id, such
            // as the custom row, maps to null, so nothing is tracked and filterSome drops it.
            val filterChanges = model.filterChanges
                    .map {
                        when (it) {
                            R.id.current_year -> filter.currentYear to InputIdentifier.Button.REPORT_FILTER_CURRENT_YEAR
                            R.id.current_quarter -> filter.currentQuarter to InputIdentifier.Button.REPORT_FILTER_CURRENT_QUARTER
                            R.id.current_month -> filter.currentMonth to InputIdentifier.Button.REPORT_FILTER_CURRENT_MONTH
                            R.id.all_time -> FilterOption.ALL_TIME to InputIdentifier.Button.REPORT_FILTER_ALL_TIME
                            else -> null
                        }?.apply {
                            trackAction(TrackingAction.ButtonTapped(second))
                        }?.first.toOptional()
                    }
                    .filterSome()

            // Stores each choice before rendering, so the apply and custom-range handlers always
            // read what is on screen.
            subs += Observable.merge(filterOption, filterChanges)
                    .doOnNext { selectedFilter.onNext(it) }
                    .map { ViewState(it) }
                    .bind(model.render)

            // Nothing happens if no choice has been stored yet. Only non-null parts are written.
            // For example, start year 2024 and start month 3 with no quarter give date_increment,
            // start_year "2024" and start_month "3", and no start_quarter key.
            subs += model.apply.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_APPLY))
                    .subscribe {
                        selectedFilter.value?.let {
                            val result = mutableMapOf<String, String>()
                            result["date_increment"] = it.increment.value

                            it.start.year?.let { result["start_year"] = it.toString() }
                            it.end.year?.let { result["end_year"] = it.toString() }

                            it.start.quarter?.let { result["start_quarter"] = it.toString() }
                            it.end.quarter?.let { result["end_quarter"] = it.toString() }

                            it.start.month?.let { result["start_month"] = it.toString() }
                            it.end.month?.let { result["end_month"] = it.toString() }

                            setResult(result)
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                        }
                    }

            // Builds a fresh filter that carries the valid years, the three presets and the
            // current choice into the custom-range page.
            subs += model.customRangeClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_CUSTOM))
                    .subscribe {
                        val options = ReportsDateRangeFilterNonDate().apply {
                            validTaxYears = filter.validTaxYears
                            validCalendarYears = filter.validCalendarYears
                            currentYear = filter.currentYear
                            currentQuarter = filter.currentQuarter
                            currentMonth = filter.currentMonth
                            _selectedFilter = this@Presenter.selectedFilter.value
                        }
                        // Request code 42 is the value that shouldSkipPageResults and
                        // mapPageResults check when that page returns.
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        ReportsFilterNonDateCustom.Controller.create(options),
                                        42
                                )
                        )
                    }

            // A cancel tap is tracked only when no result data has been set before leaving. The
            // exit then goes on through continueExiting.
            subs += model.pageExitEvents.doOnNext {
                if (_pageResult.data == null) {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
                }
            }.bind(model.continueExiting)
            subs += model.connectResults()
        }
    }

    /**
     * Carries the single choice that render uses to pick which radio button is checked.
     */
    data class ViewState(val selectedFilter: FilterOption)

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageReportsFilterNonDateBinding>(args) {
        companion object {
            private const val ARG_TITLE = "title"
            private const val ARG_FILTER = "filter"

            /**
             * The filter travels as a Serializable Bundle entry, and init reads it back under the
             * same key.
             */
            fun create(title: String, filter: ReportsDateRangeFilterNonDate) = Controller(
                    Bundle().apply {
                        putString(ARG_TITLE, title)
                        putSerializable(ARG_FILTER, filter)
                    }
            )
        }

        val filter: ReportsDateRangeFilterNonDate

        /**
         * Month names are indexed from 0, while months in the filter are 1-based, so every lookup
         * subtracts one.
         */
        private val monthsString = DateFormatSymbols.getInstance(Locales.app).months

        init {
            // The cast throws if the Bundle lacks the filter or holds another type, so pages must
            // be built through create.
            filter = args.getSerializable(ARG_FILTER) as ReportsDateRangeFilterNonDate
        }

        override val layoutId: Int = R.layout.page_reports_filter_non_date

        override val toolbarTitle: String = args.getString(ARG_TITLE).orEmpty()

        override val menuResId: Int? = R.menu.reports_filter

        override var screenOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_USER

        /**
         * Matches only results whose data is a Pair with true as its first value and whose request
         * code is 42.
         */
        override fun shouldSkipPageResults(result: PageResult<*>): Boolean {
            val pair = result.data as? Pair<Boolean, *>
            return pair?.first == true && result.requestCode == 42
        }

        /**
         * Unwraps the custom page's Pair into a PageResult with request code 42. A true first
         * value gives SUCCESS and anything else gives CANCEL. Data that is not a Pair yields null
         * data with CANCEL.
         */
        override fun mapPageResults(pageResult: PageResult<*>): PageResult<*> {
            val pair = pageResult.data as? Pair<Boolean, Map<String, String>?>

            return PageResult(pair?.second, 42, if (pair?.first == true) {
                PageResult.Result.SUCCESS
            } else {
                PageResult.Result.CANCEL
            })
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            setupLabelValues()
        }

        /**
         * This initializer runs after the init block above, so filter is already assigned when the
         * Presenter receives it.
         */
        override val presenter = Presenter(filter)

        override fun viewModel(): ViewModel = object : ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                PageResultViewModel<Map<String, String>> by SimplePageResultViewModel<Map<String, String>>() {

            override val filterChanges: Observable<Int> =
                    dataBinding.radioOptions.checkedChanges()

            // The branches are tried in order, so a choice equal to more than one preset checks
            // the first match. Only the fallback branch rewrites the custom row's text before
            // checking it.
            override val render: Consumer<ViewState> = RxUi.ui {
                dataBinding.radioOptions.check(
                        when (it.selectedFilter) {
                            filter.currentYear -> R.id.current_year
                            filter.currentQuarter -> R.id.current_quarter
                            filter.currentMonth -> R.id.current_month
                            FilterOption.ALL_TIME -> R.id.all_time
                            else -> {
                                dataBinding.custom.text = updateCustomValue(it.selectedFilter)
                                R.id.custom
                            }
                        }
                )
            }

            // Drops the menu item event so that apply emits Unit.
            override val apply = menuItemClicks(R.id.menu_apply).map { }

            override val customRangeClicks: Observable<Unit> = dataBinding.custom.root.clicks()
        }

        /**
         * Each preset label gets the value it stands for, such as the year, quarter or month name,
         * drawn from the end of that preset's range.
         */
        private fun setupLabelValues() {
            dataBinding.currentYear.text = appendLabelValue(
                    R.string.report_non_date_filter_current_year,
                    filter.currentYear.end.year?.toString()
            )

            dataBinding.currentQuarter.text = appendLabelValue(
                    R.string.report_non_date_filter_current_quarter,
                    filter.currentQuarter.end.quarter?.let {
                        StringInfo(R.string.report_non_date_filter_quarter_sublabel, it).toString()
                    }
            )

            dataBinding.currentMonth.text = appendLabelValue(
                    R.string.report_non_date_filter_current_month,
                    filter.currentMonth.end.month?.let { monthsString[it - 1] }
            )

            dataBinding.allTime.text =
                    StringInfo(R.string.report_non_date_filter_all_time)

            // Until a custom range is rendered, the custom row shows the not-selected text in the
            // secondary accent color.
            dataBinding.custom.text = SpannableStringBuilder().apply {
                val span = ForegroundColorAttrSpan(activity!!, R.attr.colorAccentSecondary)
                appendCompat(StringInfo(R.string.report_non_date_filter_custom_not_selected), span, 0)
            }
        }

        /**
         * Builds the custom row's text. For each end of the range, a quarter takes precedence over
         * a month. A period is formatted only when a year is also present.
         */
        private fun updateCustomValue(filterOption: FilterOption) = SpannableStringBuilder().apply {
            val startPeriod = when {
                filterOption.start.quarter != null ->
                    StringInfo(R.string.report_non_date_filter_quarter_sublabel, filterOption.start.quarter!!).toString()
                // For example, start month 3 selects monthsString[2], which is then formatted with
                // the start year.
                filterOption.start.month != null ->
                    monthsString[filterOption.start.month!! - 1]
                else -> null
            }?.let { period ->
                filterOption.start.year?.let { year ->
                    StringInfo(R.string.report_non_date_filter_month_quarter_format, period, year)
                }
            }

            val endPeriod = when {
                filterOption.end.quarter != null ->
                    StringInfo(R.string.report_non_date_filter_quarter_sublabel, filterOption.end.quarter!!).toString()
                filterOption.end.month != null ->
                    monthsString[filterOption.end.month!! - 1]
                else -> null
            }?.let { period ->
                filterOption.end.year?.let { year ->
                    StringInfo(R.string.report_non_date_filter_month_quarter_format, period, year)
                }
            }

            append(StringInfo(R.string.report_non_date_filter_custom_selected))
            // The dash and the range are appended only when both ends could be formatted.
            // Otherwise only the selected label remains.
            startPeriod?.let { start ->
                endPeriod?.let { end ->
                    val dash = ForegroundColorAttrSpan(activity!!, android.R.attr.textColorSecondary)
                    appendCompat("  —  ", dash, 0)

                    val period = ForegroundColorAttrSpan(activity!!, R.attr.colorAccentSecondary)
                    appendCompat("${start} - ${end}", period, 0)
                }
            }
        }

        /**
         * A null value leaves just the label. Otherwise the value follows a spaced dash in the
         * secondary text color.
         */
        private fun appendLabelValue(labelRes: Int, value: String?) = SpannableStringBuilder().apply {
            append(StringInfo(labelRes))
            value?.let {
                val span = ForegroundColorAttrSpan(activity!!, android.R.attr.textColorSecondary)
                appendCompat("  —  $value", span, 0)
            }
        }
    }
}
