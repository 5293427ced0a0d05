/*
 * Writes the name onto a mutable item unchanged. Unlike the price setter, it does no
 * recalculation.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument

internal object SetItemName : (MutableDocument.MutableContent.MutableItem, String) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, name: String) {
        item.name = name
    }

}
