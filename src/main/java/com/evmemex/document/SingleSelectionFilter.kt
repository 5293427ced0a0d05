/*
 * Lets a selection through only when exactly one id is selected; zero or several ids are rejected.
 */
package com.evmemex.document

import com.evmemex.items.BillableItemsList
import io.reactivex.functions.Predicate

object SingleSelectionFilter : Predicate<BillableItemsList.SelectedItems> {
    override fun test(selectedItems: BillableItemsList.SelectedItems): Boolean = selectedItems.ids.size == 1
}
