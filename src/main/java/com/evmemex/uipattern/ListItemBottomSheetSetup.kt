/*
 * Shows a list of items in a bottom sheet through a RecyclerView backed by
 * BottomSheetListItemAdapter, and emits the tapped item before dismissing the sheet. The setup
 * class passes the item layout id and the binding mapping straight to the adapter. The entry
 * function uses unchecked casts to erase the item type to Any and the binding type to
 * ViewDataBinding, so one setup class serves every item type. The caller's mapping must therefore
 * accept whatever binding class the adapter produces for that layout.
 */
package com.evmemex.uipattern

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.app.databinding.IncludeActionBottomSheetListBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class ListItemBottomSheetSetup<T : Any>(
        private val activity: Activity,
        private val title: CharSequence?,
        private val items: List<T>,
        @LayoutRes private val itemLayoutId: Int,
        private val bindingMapping: ItemBindingMapping<T>,
        private val emitter: ObservableEmitter<T>): Function1<BottomSheetDialog, BottomSheetDialog> {
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val binding = activity.layoutInflater.inflateBinding<IncludeActionBottomSheetListBinding>(R.layout.include_action_bottom_sheet_list, null, false)

        dialog.setContentView(binding.root)

        with(binding.list) {
            layoutManager = LinearLayoutManager(activity)
            adapter = BottomSheetListItemAdapter(
                    items,
                    itemLayoutId,
                    bindingMapping
            ) {
                // The item is emitted before the dismiss, the same order the other sheets use.
                emitter.onNext(it)
                dialog.dismiss()
            }
        }

        // A null title is passed straight to the binding.
        binding.setTitle(title)

        return dialog
    }


}

/**
 * Receives an item paired with the binding of the row that shows it.
 */
internal typealias ItemBindingMapping<T> = (Pair<T, ViewDataBinding>) -> Unit

/**
 * Because the mapping is cast to accept any ViewDataBinding, a row binding of a different class
 * than DB only fails, with ClassCastException, when the mapping runs.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, DB : ViewDataBinding> bottomSheetListItemDialogContent(
    activity: Activity,
    title: CharSequence?,
    items: List<T>,
    @LayoutRes itemLayoutId: Int,
    bindingMapping: (Pair<T, DB>) -> Unit,
    emitter: ObservableEmitter<T>
): (BottomSheetDialog) -> BottomSheetDialog = ListItemBottomSheetSetup(
    activity, title, items as List<Any>, itemLayoutId, bindingMapping as ItemBindingMapping<Any>, emitter as ObservableEmitter<Any>
)
