/*
 * Narrows a RealmDocument query to documents that have a content item whose _id equals the given
 * itemId.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem
import io.realm.RealmQuery
import kotlin.reflect.KProperty

internal class DocumentFromItemIdQuery(private val itemId: String):
    (RealmQuery<RealmDocument>) -> RealmQuery<RealmDocument>
{
    /**
     * The array is the field path from the document through content and items to the item's _id,
     * in that order; reordering it would name a different path.
     */
    override fun invoke(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query.equalTo(
            *arrayOf<KProperty<*>>(
                RealmDocument::content,
                RealmDocumentContent::items,
                RealmDocumentContentItem::_id
            ),
            value = itemId
        )
}
