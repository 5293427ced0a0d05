/*
 * Sets an item's quantity, then recalculates the document synchronously.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.js.calculateDocumentSync

internal object SetItemQuantity : (MutableDocument.MutableContent.MutableItem, Double) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, quantity: Double) {
        item.quantity = quantity
        // Runs after the assignment so that the calculation sees the new quantity.
        item.calculateDocumentSync()
    }

}
