/*
 * Builds the document filter bottom sheet by adding one radio option for each
 * DocumentFiltering.FilterType at runtime. It checks the option for the current filter, and when
 * the positive button is pressed it emits a copy of the current filter with the chosen type and
 * then dismisses the sheet. Each option's view id is its filter's label resource id, which is how
 * a checked button is mapped back to a FilterType, so no two FilterTypes may share a label id. The
 * generic DF keeps the caller's concrete filtering type.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeComponentClientProfileGroupingBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class DocumentFilterBottomSheetSetup<DF : DocumentFiltering>(
        private val activity: Activity,
        private val currentFilter: DF,
        private val emitter: ObservableEmitter<DF>
) : Function1<BottomSheetDialog, BottomSheetDialog> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val defaultMargin: Int by bindDimenPixelSize(R.dimen.default_margin)
        val rootView = activity.layoutInflater
                .inflateBinding<IncludeComponentClientProfileGroupingBinding>(
                        R.layout.include_component_client_profile_grouping,
                        null,
                        false
                ).root
        dialog.setContentView(rootView)

        // Each radio option uses the filter's label resource id as its view id
        val radioGroup = rootView.findViewById<RadioGroup>(R.id.filter_by_section)
        // The last argument is false only for the first option (i = 0) and true for every later
        // one.
        DocumentFiltering.FilterType.values().forEachIndexed { i, filterType ->
            activity.layoutInflater.addRadioOption(
                    defaultMargin,
                    radioGroup,
                    filterType.filterLabelResId,
                    StringInfo(filterType.filterLabelResId),
                    i > 0
            )
        }

        // This must run after the options are added, because check looks up the radio button by
        // this id.
        radioGroup.check(currentFilter.filterType.filterLabelResId)

        val positiveButton = rootView.findViewById<View>(R.id.positive_button)
        positiveButton.setOnClickListener {
            // The current filter's option is checked during setup, and a radio group cannot be
            // unchecked by the user, so first normally finds a match; with no match it throws
            // NoSuchElementException.
            val selectedFilterType = DocumentFiltering.FilterType.values()
                    .first { it.filterLabelResId == radioGroup.checkedRadioButtonId }

            // The unchecked cast assumes copy returns the same concrete type as currentFilter; if
            // it returns another type, the emitted value is not a real DF.
            emitter.onNext(currentFilter.copy(selectedFilterType) as DF)

            dialog.dismiss()
        }

        return dialog
    }

}

internal fun <DF : DocumentFiltering> documentFilterDialogContent(
    activity: Activity,
    currentFilter: DF,
    emitter: ObservableEmitter<DF>
): (BottomSheetDialog) -> BottomSheetDialog = DocumentFilterBottomSheetSetup(activity, currentFilter, emitter)
