/*
 * Fills a bottom sheet with a filter layout offering either all items or only unpaid ones, and
 * preselects the current choice. When the positive button is tapped, it emits the chosen Boolean
 * and dismisses the sheet.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.app.databinding.IncludeComponentStatementFilterBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

internal class StatementFilterDialogSetup(
    private val activity: Activity,
    private val onlyUnpaid: Boolean,
    private val emitter: ObservableEmitter<Boolean>
) : (BottomSheetDialog) -> BottomSheetDialog {
    override fun invoke(sheet: BottomSheetDialog): BottomSheetDialog {
        val inflater = activity.layoutInflater
        // The binding is inflated here and its root becomes the sheet's whole content view.
        val binding = inflateBinding<IncludeComponentStatementFilterBinding>(
            inflater,
            R.layout.include_component_statement_filter,
            null,
            false
        )
        val view = binding.root
        sheet.setContentView(view)
        val groupByType = view.findViewById<RadioGroup>(R.id.filter_by_type)
        // Preselects from the constructor flag: true checks filter_unpaid and false checks
        // filter_all.
        groupByType.check(
            if (onlyUnpaid) R.id.filter_unpaid else R.id.filter_all
        )

        binding.positiveButton.setOnClickListener {
            // Any other id, including -1 when nothing is checked, maps to false, which is the same
            // as choosing all.
            val unpaid = when (groupByType.checkedRadioButtonId) {
                R.id.filter_all -> false
                R.id.filter_unpaid -> true
                else -> false
            }
            // Emits before dismissing; dismissing the sheet does not complete the emitter here.
            emitter.onNext(unpaid)

            sheet.dismiss()
        }
        return sheet
    }
}

internal fun statementFilterDialogContent(
    activity: Activity,
    onlyUnpaid: Boolean,
    emitter: ObservableEmitter<Boolean>
): (BottomSheetDialog) -> BottomSheetDialog = StatementFilterDialogSetup(activity, onlyUnpaid, emitter)
