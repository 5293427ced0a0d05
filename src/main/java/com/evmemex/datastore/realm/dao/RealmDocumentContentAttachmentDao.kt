/*
 * Serves document content attachments from Realm by delegating the generic DAO work to the
 * supplied RealmDaoUtils, while adding a lookup by keys and an ephemeral variant. That variant is
 * built once, on first use.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment

class RealmDocumentContentAttachmentDao(
        realmDaoUtils: RealmDaoUtils<Document.Content.Attachment, MutableDocument.MutableContent.MutableAttachment, RealmDocumentContentAttachment>
) : RealmDaoUtils<Document.Content.Attachment, MutableDocument.MutableContent.MutableAttachment, RealmDocumentContentAttachment> by realmDaoUtils, DocumentContentAttachmentDao {

    /**
     * Declaring ephemeralDao by lazy means it is only built on the first call here, after
     * construction has finished.
     */
    override fun ephemeral()  =
            ephemeralDao


    override fun getByKeys(keys: List<String>): QueryDaoCall<List<Document.Content.Attachment>> =
            RealmDaoCall.forQueryAll(realmHelper, this) { primaryKeyIn(keys) }

    // Falls back to this DAO when there is no in-memory realm.
    private val ephemeralDao: DocumentContentAttachmentDao by lazy {
        realmHelper.inMemoryVersion?.let {
            // The ephemeral DAO is another instance of this class, wrapping a base DAO generated
            // for the in-memory realm.
            RealmDocumentContentAttachmentDao(
                    generateBaseDao<Document.Content.Attachment, MutableDocument.MutableContent.MutableAttachment, RealmDocumentContentAttachment>(it)
            )
        } ?: this
    }
}
