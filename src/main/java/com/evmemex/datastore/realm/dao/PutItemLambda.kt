/*
 * Adds one content item to the end of a mutable document's item list.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument

internal class PutItemLambda(private val item: Document.Content.Item) : Function1<MutableDocument, Unit> {
    /**
     * The items list is cast so a plain, non-mutable Item can be added.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(mutate: MutableDocument) {
        (mutate.content.items as MutableList<Document.Content.Item>).add(item)
    }
}
