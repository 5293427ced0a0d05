/*
 * Lets the user pick which years of a date range filter to include and the reporting increment,
 * then returns the choice as a string map and navigates back. Controller builds one checkbox row
 * per year in the filter passed in its bundle, and exposes checkbox, spinner and menu events
 * through ViewModel. Presenter keeps the selected years in an RxMutableSet and the increment in a
 * BehaviorSubject, both seeded from the filter. It updates them on each event and feeds them back
 * to render as ViewState. onPostCreateView has to run before viewModel(), because yearChanges
 * reads the lateinit yearStreams that it assigns.
 */
package com.evmemex.reports

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBinding
import com.evmemex.app.databinding.PageReportsFilterDateBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.databinding.getBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilterDate
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxMutableSet
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.widget.checkedChangesDatabinding
import com.evmemex.widget.filterDatabindingEmissions
import com.evmemex.widget.rx.itemSelections
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

object ReportsFilterDate {

    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageReportsFilterDateBinding>(bundle) {

        companion object {

            private val ARG_TITLE = "title"
            private val ARG_FILTER = "filter"

            /**
             * The filter travels as a Serializable in the bundle and is read back by the cast to
             * ReportsDateRangeFilterDate below.
             */
            fun create(title: String, filter: ReportsDateRangeFilterDate) = Controller(
                Bundle().apply {
                    putString(ARG_TITLE, title)
                    putSerializable(ARG_FILTER, filter)
                }
            )
        }

        /**
         * If the bundle has no filter, the cast of null to this non-null type throws.
         */
        private val filter = args.getSerializable(ARG_FILTER) as ReportsDateRangeFilterDate

        override val layoutId: Int = R.layout.page_reports_filter_date
        override val menuResId: Int? = R.menu.reports_filter
        override val toolbarTitle: String = args.getString(ARG_TITLE).orEmpty()
        override var screenOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_USER

        /**
         * Built at construction, so the presenter's initial selection comes from
         * filter.selectedYears and filter.selectedIncrement.
         */
        override val presenter = Presenter(filter)

        /**
         * Holds one stream per year, in filter.years order, and each stream emits its own year
         * whenever that row's checkbox changes.
         */
        private lateinit var yearStreams: List<Observable<Int>>

        private val defaultMargin by bindDimenPixelSize(R.dimen.default_margin)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel = object : ViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            override val allYearsClicks = dataBinding.allYears.fakeCheckbox.checkedChangesDatabinding()
            override val yearChanges: Observable<Int> = Observable.merge(yearStreams)

            // Maps the selected spinner index to the adapter's Increment; INVALID_POSITION,
            // meaning nothing selected, becomes null and is dropped by mapNotNull.
            override val incrementChanges: Observable<Increment> = (dataBinding.incrementSpinner.spinner as AdapterView<*>).let { view ->
                view.itemSelections()
                        .filterDatabindingEmissions(view, true)
                        .mapNotNull { index ->
                            if (index != AdapterView.INVALID_POSITION) view.adapter.getItem(index) as Increment else null
                        }
                        .cast(Increment::class.java)
            }

            override val apply: Observable<Unit> = menuItemClicks(R.id.menu_apply).map { Unit }

            // Hiding apply while no year is selected means an empty selection can never be
            // returned.
            override val render = RxUi.ui { viewState: ViewState ->
                menuHelper.setVisible(R.id.menu_apply, !viewState.selectedYears.isEmpty())

                // Compares counts only, so with filter years 2019, 2020 and 2021 all selected, 3
                // == 3 ticks the all-years box.
                dataBinding.allYears.checked = viewState.selectedYears.size == filter.years.size

                // Each row is found through the view id that addOptionYear set to its year.
                filter.years.forEach { year ->
                    dataBinding.optionYears.findViewById<View>(year)?.getBinding<IncludeComponentReportsFilterCheckboxRowBinding>()?.checked = year in viewState.selectedYears
                }

                // A single selected year can't be split by year, so the yearly increment is not offered
                dataBinding.increments = if (viewState.selectedYears.size == 1) Increment.valuesDate().filter { it != Increment.YEAR } else Increment.valuesDate()
                dataBinding.selectedIncrement = viewState.increment
            }
        }


        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Tapping anywhere on the row flips the checkbox, and that change then reaches the
            // presenter through allYearsClicks.
            dataBinding.allYears.root.setOnClickListener {
                dataBinding.allYears.fakeCheckbox.isChecked = !dataBinding.allYears.fakeCheckbox.isChecked
            }

            // A divider goes before every row except the first, so three years give two dividers.
            yearStreams = filter.years.mapIndexed { index, year ->
                dataBinding.optionYears.addOptionYear(year, index > 0)
            }

            // Only YEAR, QUARTER and MONTH are labelled, matching the increments render offers
            // from valuesDate; any other value throws.
            dataBinding.incrementMapping = ItemMappingArrayAdapter.Mapping({ increment: Increment ->
                when (increment) {
                    Increment.YEAR -> StringInfo(R.string.report_date_filter_increment_annually)
                    Increment.QUARTER -> StringInfo(R.string.report_date_filter_increment_quarterly)
                    Increment.MONTH -> StringInfo(R.string.report_date_filter_increment_monthly)
                    else -> throw IllegalStateException("Other value shouldn't be in date filter")
                }
            })
        }

        /**
         * Adds an optional divider and one checkbox row to this layout, and returns a stream that
         * emits the row's year on each check change instead of the new checked state, so the
         * presenter toggles membership itself.
         */
        private fun LinearLayout.addOptionYear(year: Int, addDividerBefore: Boolean): Observable<Int> {

            if (addDividerBefore) {
                val divider = View(context, null, R.attr.dividerRow)

                divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Only the start side gets defaultMargin, so the divider is indented on the
                    // left and reaches the right edge.
                    setMargins(defaultMargin, 0, 0, 0)
                }
                addView(divider)
            }

            // activity!! throws if the controller is not attached to an activity when the rows are
            // built.
            val checkboxRowDb = inflateBinding<IncludeComponentReportsFilterCheckboxRowBinding>(activity!!.layoutInflater, R.layout.include_component_reports_filter_checkbox_row, this, true)
            checkboxRowDb.text = year.toString()
            // The year doubles as the row's view id so render can find it again
            checkboxRowDb.root.id = year
            checkboxRowDb.root.setOnClickListener {
                checkboxRowDb.fakeCheckbox.isChecked = !checkboxRowDb.fakeCheckbox.isChecked
            }

            return checkboxRowDb.fakeCheckbox.checkedChangesDatabinding().map { year }
        }
    }

    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel {

        val allYearsClicks: Observable<Boolean>
        val yearChanges: Observable<Int>
        val incrementChanges: Observable<Increment>
        val apply: Observable<Unit>

        val render: Consumer<ViewState>
    }

    /**
     * Holds the increment shown in the spinner and the years whose rows are checked.
     */
    data class ViewState(val increment: Increment, val selectedYears: Set<Int>)

    class Presenter(val filter: ReportsDateRangeFilterDate) : com.evmemex.Presenter<ViewModel>,
            PresenterResult<Map<String, String>> by ResultHandler<Map<String, String>>(),
            TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORT_FILTER_DATE) {

        /**
         * toMutableSet copies the filter's years, so toggling here leaves the filter's own set
         * unchanged.
         */
        private val selectedYears = RxMutableSet(filter.selectedYears.toMutableSet())
        /**
         * A BehaviorSubject lets apply and the single-year check read the current increment
         * synchronously through value.
         */
        private val selectedIncrement = BehaviorSubject.createDefault(filter.selectedIncrement)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            provideTrackable(TrackingObject.Report())

            // Checking all years adds every filter year, and unchecking removes them all; years
            // already present are not duplicated because this is a set.
            subs += viewModel.allYearsClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_ALL_YEARS)).subscribe {
                if (it)
                    selectedYears += filter.years
                else
                    selectedYears -= filter.years
            }
            // The stream carries only the year, so its current membership decides whether it is
            // added or removed.
            subs += viewModel.yearChanges.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_SELECT_YEAR)).subscribe {
                if (it in selectedYears) selectedYears -= it else selectedYears += it
            }

            // startWith re-emits the current increment once at bind, before any spinner selection
            // arrives.
            subs += viewModel.incrementChanges
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_INCREMENT))
                    .startWith(selectedIncrement.value)
                    .subscribe { selectedIncrement.onNext(it) }

            // Years are sorted ascending and joined with commas, so {2021, 2019} becomes
            // "2019,2021". date_increment is the increment's value string, and the page then
            // navigates back.
            subs += viewModel.apply.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_FILTER_APPLY)).subscribe {
                setResult(mapOf(
                    "years" to selectedYears.sorted().joinToString(","),
                    "date_increment" to selectedIncrement.value!!.value
                ))
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }

            // combineLatest emits only after both sources have emitted. After that, each change to
            // the increment or the years produces a new ViewState for render.
            subs += bind(Observable.combineLatest(
                selectedIncrement.hide(),
                selectedYears.asObservable().doOnNext {
                    // Selecting just 2020 while the increment is YEAR switches it to QUARTER,
                    // because render drops YEAR from the spinner when one year is selected.
                    if (it.size == 1 && selectedIncrement.value == Increment.YEAR) {
                        // The yearly increment isn't offered for a single year, so fall back to quarterly
                        selectedIncrement.onNext(Increment.QUARTER)
                    }
                },
                toPair()
            ).map { (increment, selectedYears) -> ViewState(increment, selectedYears) }, viewModel.render)

            // On exit, a null page result means apply was never pressed, so a cancel tap is
            // tracked before the exit continues.
            subs += bind(viewModel.pageExitEvents.doOnNext { if (_pageResult.data == null) trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)) }, viewModel.continueExiting)
        }
    }
}
