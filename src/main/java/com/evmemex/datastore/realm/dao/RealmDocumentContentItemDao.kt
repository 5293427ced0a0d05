package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem

/**
 * Items of documents. The ephemeral copy works on the in-memory realm and commits into this DAO;
 * with no in-memory realm this DAO serves as its own ephemeral copy.
 */
class RealmDocumentContentItemDao(
    realmDaoUtils: RealmDaoUtils<Document.Content.Item, MutableDocument.MutableContent.MutableItem, RealmDocumentContentItem>
) : RealmDaoUtils<Document.Content.Item, MutableDocument.MutableContent.MutableItem, RealmDocumentContentItem> by realmDaoUtils,
    GenericDirtyDao<String, Document.Content.Item> by BaseRealmDirtyDao(realmDaoUtils),
    DocumentContentItemDao {

    private val ephemeralDao: DocumentContentItemDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmDocumentContentItemDao(
                generateBaseDao<Document.Content.Item, MutableDocument.MutableContent.MutableItem, RealmDocumentContentItem>(it, this)
            )
        } ?: this
    }

    override fun ephemeral(): DocumentContentItemDao = ephemeralDao

    /**
     * Copies the item received from the server over the stored one, keeping the stored item's id.
     */
    override fun replace(itemId: String, apiItem: Document.Content.Item): TransactionDaoCall =
        mutate(itemId) { apiItem.classInfo.clone(apiItem, this, false) }
}
