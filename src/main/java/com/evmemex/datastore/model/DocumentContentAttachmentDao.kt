/*
 * Storage access for document attachments that can also generate an ephemeral instance of itself.
 * getByKeys fetches several attachments by key in a single query call.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.EphemeralDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall

interface DocumentContentAttachmentDao : EphemeralDaoGenerator<DocumentContentAttachmentDao>, EphemeralDao,
    Dao<Document.Content.Attachment, MutableDocument.MutableContent.MutableAttachment> {

    fun getByKeys(keys: List<String>): QueryDaoCall<List<Document.Content.Attachment>>
}
