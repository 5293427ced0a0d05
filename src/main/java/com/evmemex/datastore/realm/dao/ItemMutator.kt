/*
 * Wraps a caller's item block: on invoke the block runs first and _isDirty is cleared afterwards,
 * so the item ends unmarked whatever the block changed.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class ItemMutator(
    private val block: (MutableDocument.MutableContent.MutableItem) -> Unit
) : (MutableDocument.MutableContent.MutableItem) -> Unit {

    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        block(item)
        item._isDirty = false
    }
}
