/*
 * Matches an item when its _id equals the given id; a null id matches only null ids.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class RemoveItemPredicate(private val itemId: String?) :
    Function1<MutableDocument.MutableContent.MutableItem, Boolean> {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem): Boolean {
        return item._id == itemId
    }
}
