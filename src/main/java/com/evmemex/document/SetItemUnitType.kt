/*
 * Changes an item's unit type, then recalculates the document synchronously.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.UnitType
import com.evmemex.js.calculateDocumentSync

internal object SetItemUnitType : (MutableDocument.MutableContent.MutableItem, UnitType) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, type: UnitType) {
        item.type = type
        // Comes after the assignment so that the calculation uses the new type.
        item.calculateDocumentSync()
    }
}
