/*
 * Appends one attachment per file id to a mutable document. Each file is fetched from the DAO's
 * file store, and the DAO turns it into an attachment named from the title pattern.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableEntity
import java.io.Serializable

internal class PutAttachmentsFromFileIdsLambda<E : com.evmemex.datastore.model.Document, ME : MutableDocument>(
    private val fileIds: List<String>,
    private val dao: RealmGenericDocumentDao<E, ME>,
    private val title: String?,
) : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        fileIds
            .forEach {
                // The lookup blocks on sync(). A null result skips that id, so numbering counts
                // only attachments actually present: with two existing ones, the next key uses 3.
                dao.fileDao.get(it).sync().result?.let { file ->
                    // The title is a format pattern that takes the 1-based number of the new attachment
                    val key = title!!.format(mutate.content.attachments.size + 1)
                    val attachment = dao.createAttachmentFromFile(file, key)
                    // The cast needs createAttachmentFromFile to return a mutable attachment.
                    mutate.content.attachments.add(attachment as MutableDocument.MutableContent.MutableAttachment)
                }
            }
    }
}
