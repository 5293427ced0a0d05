/*
 * Assigns the description to a mutable item as given. Unlike the quantity setter, it does no
 * recalculation.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument

internal object SetItemDescription : (MutableDocument.MutableContent.MutableItem, String) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, description: String) {
        item.description = description
    }

}
