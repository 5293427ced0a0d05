/*
 * Removes every item whose id equals itemId. Items are matched by RemoveItemPredicate.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class RemoveItemLambda(private val itemId: String?) : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        mutate.content.items.removeAll(RemoveItemPredicate(itemId))
    }
}
