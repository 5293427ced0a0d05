/*
 * Binds one billable list row: it swaps in the bulk-selection checkbox drawable, then uses the
 * concrete generated binding class to push the matching Product, Expense or Time model and its
 * display flags into the row's binding variables.
 */
package com.evmemex.items

import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemInvoiceExpenseItemBinding
import com.evmemex.app.databinding.ListItemProductBinding
import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Time
import com.evmemex.drawable.BulkCheckBgDrawable
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

object BillableItemsListBindItem : (ViewDataBinding, AdapterItem<Billable, out ViewDataBinding>) -> Unit {
    override fun invoke(viewBinding: ViewDataBinding, adapterItem: AdapterItem<Billable, out ViewDataBinding>) {
        // The safe call skips layouts without item_checkbox, and every bind installs a fresh
        // BulkCheckBgDrawable.
        viewBinding.root.findViewById<CompoundButton>(R.id.item_checkbox)?.apply {
            buttonDrawable = BulkCheckBgDrawable(context)
        }
        // There is no else branch, so any other binding class gets only the checkbox treatment.
        when (viewBinding) {
            is ListItemProductBinding -> {
                // Both extras must be present as Booleans, because a missing key yields null and
                // the cast throws.
                viewBinding.showProductCode = adapterItem.extras["EXTRA_SHOW_PRODUCT_CODE"] as Boolean
                viewBinding.separatePartsLabor = adapterItem.extras["EXTRA_SEPARATE_PARTS_LABOR"] as Boolean
                viewBinding.hidePartsLaborLabel = false
                viewBinding.product = adapterItem.item as Product
            }
            is ListItemInvoiceExpenseItemBinding ->
                viewBinding.expense = adapterItem.item as Expense
            is ListItemTimeItemBinding -> {
                viewBinding.time = adapterItem.item as Time
                (adapterItem.dataBinding as ListItemTimeItemBinding).apply {
                    // The paint comes from adapterItem's own dataBinding, which must therefore be
                    // a ListItemTimeItemBinding.
                    viewBinding.textPaint = content.secondRow.paint
                }
            }
        }
    }
}
