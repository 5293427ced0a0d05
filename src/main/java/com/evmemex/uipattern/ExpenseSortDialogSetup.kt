/*
 * Fills a bottom sheet dialog with an expense sort picker and a tax-year filter, then emits the
 * confirmed Expense.Sorting on an Rx emitter. The sort group holds fixed category and date buttons
 * from the layout, while year buttons are added at runtime with the year as their view id. Both
 * groups are preselected from the current sorting before the positive button is wired. Confirming
 * emits a copy of that sorting and then dismisses the dialog.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.app.databinding.IncludeComponentExpenseGroupingBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Expense
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class ExpenseSortDialogSetup(
    private val activity: Activity,
    private val years: List<Int>,
    private val currentSorting: Expense.Sorting,
    private val emitter: ObservableEmitter<Expense.Sorting>
) : (BottomSheetDialog) -> BottomSheetDialog {
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val defaultMargin by bindDimenPixelSize(R.dimen.default_margin)
        val layoutInflater = activity.layoutInflater
        val dialogBinding = layoutInflater.inflateBinding<IncludeComponentExpenseGroupingBinding>(R.layout.include_component_expense_grouping, null, false)
        val root = dialogBinding.root
        dialog.setContentView(root)

        val sortRadioGroup: RadioGroup = root.findViewById(R.id.sorted_by_section)
        // Year options use the year itself as their view id
        val filterRadioGroup: RadioGroup = root.findViewById(R.id.filter_by_section)
        filterRadioGroup.apply {
            years.forEach {
                addRadioOption(layoutInflater, defaultMargin, this, it, it.toString())
            }
        }

        // The when covers both sort types, so the current type always maps to one of the two
        // layout buttons.
        sortRadioGroup.check(when (currentSorting.type) {
            Expense.SortType.CATEGORY -> R.id.sort_category
            Expense.SortType.DATE -> R.id.sort_date
        })
        filterRadioGroup.check(currentSorting.taxYearFilter ?: R.id.filter_all_years)

        root.findViewById<View>(R.id.positive_button).apply {
            setOnClickListener {
                emitter.onNext(currentSorting.copy(
                    type = when (sortRadioGroup.checkedRadioButtonId) {
                        R.id.sort_category -> Expense.SortType.CATEGORY
                        R.id.sort_date -> Expense.SortType.DATE
                        else -> Expense.SortType.DATE
                    },
                    taxYearFilter = if (filterRadioGroup.checkedRadioButtonId != View.NO_ID &&
                        filterRadioGroup.checkedRadioButtonId != R.id.filter_all_years) {

                        // A checked year button yields its id as the filter year, and no selection
                        // or the all-years button gives null.
                        filterRadioGroup.checkedRadioButtonId
                    } else null))
                dialog.dismiss()
            }
        }

        return dialog
    }
}

internal fun expenseSortDialogContent(
    activity: Activity,
    years: List<Int>,
    currentSorting: Expense.Sorting,
    emitter: ObservableEmitter<Expense.Sorting>
): (BottomSheetDialog) -> BottomSheetDialog = ExpenseSortDialogSetup(activity, years, currentSorting, emitter)
