/*
 * Fills a bottom sheet dialog with a document sort picker and a tax-year filter, then emits the
 * confirmed DocumentSorting on an Rx emitter. The factory returns the setup object as a plain
 * function, so the caller applies it to a dialog it owns. Invoking it inflates the grouping
 * layout, adds sort buttons for the document type and one button per year, preselects both groups
 * from the current sorting, and wires the positive button. The button view ids carry the values:
 * each sort option uses its label resource id and each year option uses the year.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeComponentDocumentGroupingBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class DocumentSortDialogSetup(
    private val activity: Activity,
    private val documentType: DocumentType,
    private val includePaidOption: Boolean,
    private val years: List<Int>,
    private val currentSorting: DocumentSorting,
    private val emitter: ObservableEmitter<DocumentSorting>
) : (BottomSheetDialog) -> BottomSheetDialog {
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val defaultMargin by bindDimenPixelSize(R.dimen.default_margin)
        val layoutInflater = activity.layoutInflater
        val dialogBinding = layoutInflater.inflateBinding<IncludeComponentDocumentGroupingBinding>(R.layout.include_component_document_grouping, null, false)
        val root = dialogBinding.root
        dialog.setContentView(root)

        val sortRadioGroup: RadioGroup = root.findViewById(R.id.sorted_by_section)
        sortRadioGroup.apply {
            // The last argument is false only for the first sort option. The label resource id
            // doubles as the button id, so the checked button can be matched back to its sort type
            // below.
            DocumentSorting.SortType.listForDocType(documentType, includePaidOption).forEachIndexed { index, sortType ->
                addRadioOption(layoutInflater, defaultMargin, this, sortType.sortLabelResId, StringInfo(sortType.sortLabelResId), index > 0)
            }
        }
        // Year options use the year itself as their view id
        val filterRadioGroup: RadioGroup = root.findViewById(R.id.filter_by_section)
        filterRadioGroup.apply {
            years.forEach {
                addRadioOption(layoutInflater, defaultMargin, this, it, it.toString())
            }
        }

        sortRadioGroup.check(currentSorting.sortType.sortLabelResId)
        // A null filter means no year restriction, which is shown by checking the all-years
        // option.
        filterRadioGroup.check(currentSorting.taxYearFilter ?: R.id.filter_all_years)

        root.findViewById<View>(R.id.positive_button).apply {
            setOnClickListener {
                // The checked sort button maps back to its enum by label resource id. A checked
                // year id becomes the filter, while no selection or the all-years button gives
                // null.
                emitter.onNext(
                    currentSorting.copy(
                        sortType = DocumentSorting.SortType.values().first { it.sortLabelResId == sortRadioGroup.checkedRadioButtonId },
                        taxYearFilter = if (filterRadioGroup.checkedRadioButtonId != View.NO_ID &&
                            filterRadioGroup.checkedRadioButtonId != R.id.filter_all_years) {

                            filterRadioGroup.checkedRadioButtonId
                        } else null))

                dialog.dismiss()
            }
        }

        return dialog
    }
}

internal fun documentSortDialogContent(
    activity: Activity,
    documentType: DocumentType,
    includePaidOption: Boolean,
    years: List<Int>,
    currentSorting: DocumentSorting,
    emitter: ObservableEmitter<DocumentSorting>
): (BottomSheetDialog) -> BottomSheetDialog = DocumentSortDialogSetup(activity, documentType, includePaidOption, years, currentSorting, emitter)
