/*
 * Chooses the row layout for the billable at an adapter position, with one layout each for
 * expenses, products and time entries.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Time
import com.evmemex.invoice2goplus.R

object BillableItemsListControllerAdapterLayout : (List<Billable>, Int) -> Int {
    override fun invoke(items: List<Billable>, superPosition: Int): Int {
        // superPosition must lie within items, or indexing throws, and any other Billable subtype
        // throws IllegalStateException.
        return when (items[superPosition]) {
            is Expense -> R.layout.list_item_invoice_expense_item
            is Product -> R.layout.list_item_product
            is Time -> R.layout.list_item_time_item
            else -> throw IllegalStateException("item type no yet supported for invoices")
        }
    }
}
