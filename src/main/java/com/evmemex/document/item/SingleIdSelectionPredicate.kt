/*
 * Tests for exactly one selected id, so zero or several ids yield false.
 */
package com.evmemex.document.item

import com.evmemex.items.BillableItemsList

internal object SingleIdSelectionPredicate : (BillableItemsList.SelectedItems) -> Boolean {
    override fun invoke(selectedItems: BillableItemsList.SelectedItems): Boolean =
            selectedItems.ids.size == 1
}
