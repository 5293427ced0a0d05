/*
 * Stateless singleton function that sets an item's quantity to 1.0 each time it is invoked,
 * replacing any earlier quantity.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal object DefaultItemInitializer : (MutableDocument.MutableContent.MutableItem) -> Unit {

    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        item.quantity = 1.0
    }
}
