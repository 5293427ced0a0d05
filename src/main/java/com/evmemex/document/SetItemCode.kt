/*
 * Writes the given code onto a mutable item, with no document recalculation afterwards.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument

internal object SetItemCode : (MutableDocument.MutableContent.MutableItem, String) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, code: String) {
        item.code = code
    }
}
