/*
 * Fills a bottom sheet with sort-type and year-filter radio groups, adds one option per year, and
 * preselects from the current sorting. On OK, it emits a copy of that sorting with the chosen type
 * and year filter, then dismisses. The year group's checked id is treated as the year itself:
 * yearFilter is passed to check and read back from checkedRadioButtonId.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.app.databinding.IncludeComponentTrackedTimeGroupingBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Time
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

internal class TrackedTimeSortDialogSetup(
    private val activity: Activity,
    private val years: List<Int>,
    private val currentSorting: Time.Sorting,
    private val emitter: ObservableEmitter<Time.Sorting>
) : (BottomSheetDialog) -> BottomSheetDialog {
    override fun invoke(sheet: BottomSheetDialog): BottomSheetDialog {
        // The margin is a delegated property bound to the default_margin dimension and is passed
        // to each added year option.
        val margin by bindDimenPixelSize(R.dimen.default_margin)
        val inflater = activity.layoutInflater
        val view =
            inflateBinding<IncludeComponentTrackedTimeGroupingBinding>(
                inflater,
                R.layout.include_component_tracked_time_grouping,
                null,
                false
            ).root
        sheet.setContentView(view)
        val groupBySection = view.findViewById<RadioGroup>(R.id.sorted_by_section)
        val filterBySection = view.findViewById<RadioGroup>(R.id.filter_by_section)
        // Options are added in the order of years; an empty list leaves only the layout's own
        // options.
        years.forEach { year ->
            addRadioOption(
                inflater,
                margin,
                filterBySection,
                year,
                year.toString()
            )
        }
        // This when covers both sort types exhaustively, so adding a new type requires a case
        // here.
        groupBySection.check(
            when (currentSorting.type) {
                Time.SortType.DATE -> R.id.sort_date
                Time.SortType.CLIENT -> R.id.sort_client
            }
        )
        // A null yearFilter checks the all-years option; otherwise the year value is used as the
        // radio id to check.
        filterBySection.check(currentSorting.yearFilter ?: R.id.filter_all_years)
        val okButton = view.findViewById<View>(R.id.positive_button)
        okButton.setOnClickListener {
            // An unknown or missing checked id falls back to DATE.
            val sortType = when (groupBySection.checkedRadioButtonId) {
                R.id.sort_date -> Time.SortType.DATE
                R.id.sort_client -> Time.SortType.CLIENT
                else -> Time.SortType.DATE
            }
            // RadioGroup returns -1 when nothing is checked. Both -1 and the all-years id become a
            // null yearFilter, and any other id is kept as the year.
            val selectedYear = filterBySection.checkedRadioButtonId
            // copy keeps every other field of the current sorting unchanged.
            emitter.onNext(
                currentSorting.copy(
                    yearFilter = if (selectedYear == -1 || selectedYear == R.id.filter_all_years)
                        null else
                        filterBySection.checkedRadioButtonId,
                    type = sortType
                )
            )
            // Emits, then dismisses; the emitter is not completed here.
            sheet.dismiss()
        }
        return sheet
    }
}

internal fun trackedTimeSortDialogContent(
    activity: Activity,
    years: List<Int>,
    currentSorting: Time.Sorting,
    emitter: ObservableEmitter<Time.Sorting>
): (BottomSheetDialog) -> BottomSheetDialog = TrackedTimeSortDialogSetup(activity, years, currentSorting, emitter)
