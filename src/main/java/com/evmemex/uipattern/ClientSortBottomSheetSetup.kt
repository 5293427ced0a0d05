/*
 * Builds the client sorting bottom sheet. It inflates the grouping layout into the dialog and
 * checks the radio button that matches the current sort type. When the positive button is pressed,
 * it emits a copy of the current sorting with the newly chosen type and then dismisses the sheet.
 * Only the type changes, and copy keeps every other property of Client.Sorting. The entry function
 * exposes the setup class only as a plain function type.
 */
package com.evmemex.uipattern

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.app.databinding.IncludeComponentClientGroupingBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Client.SortType.BILLING_NAME
import com.evmemex.datastore.model.Client.SortType.TOTAL_OWED
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class ClientSortBottomSheetSetup(private val activity: Activity,
                                         private val currentSorting: Client.Sorting,
                                         private val emitter: ObservableEmitter<Client.Sorting>) : Function1<BottomSheetDialog, BottomSheetDialog> {
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val binding = activity.layoutInflater.inflateBinding<IncludeComponentClientGroupingBinding>(R.layout.include_component_client_grouping, null, false)
        dialog.setContentView(binding.root)

        with(binding.sortedBySection) {
            // This when has no else branch, so it compiles only while it covers every SortType;
            // each new type needs its own radio button id here and in the reverse mapping below.
            check(when (currentSorting.type) {
                BILLING_NAME -> R.id.sort_alphabetically
                TOTAL_OWED -> R.id.sort_by_balance_due
            })
        }

        binding.positiveButton.setOnClickListener {
            // The checked id is read at click time, not during setup, so the emitted value
            // reflects the user's latest choice.
            emitter.onNext(
                    currentSorting.copy(
                            type = when (binding.sortedBySection.checkedRadioButtonId) {
                                R.id.sort_alphabetically -> BILLING_NAME
                                R.id.sort_by_balance_due -> TOTAL_OWED
                                // Nothing checked falls back to alphabetical sorting
                                else -> BILLING_NAME
                            }
                    )
            )
            // The emitter is not completed here, so a subscriber keeps its stream open after the
            // sheet closes.
            dialog.dismiss()
        }

        return dialog
    }
}

internal fun clientSortDialogContent(
    activity: Activity,
    currentSorting: Client.Sorting,
    emitter: ObservableEmitter<Client.Sorting>
): (BottomSheetDialog) -> BottomSheetDialog = ClientSortBottomSheetSetup(activity, currentSorting, emitter)
