/*
 * Sets an item's unit price, then recalculates the document synchronously.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.js.calculateDocumentSync

internal object SetItemUnitPrice : (MutableDocument.MutableContent.MutableItem, Long) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, unitPrice: Long) {
        item.unitPrice = unitPrice
        // Runs after the assignment so that totals reflect the new price.
        item.calculateDocumentSync()
    }

}
