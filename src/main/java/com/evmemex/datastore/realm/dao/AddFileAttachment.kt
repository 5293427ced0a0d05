/*
 * Appends the held attachment to the document's file attachments; each call appends again, so
 * calling it twice adds a duplicate.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class AddFileAttachment(private val attachment: MutableDocument.MutableContent.MutableAttachment) : (MutableDocument) -> Unit {
    override fun invoke(document: MutableDocument) {
        document.content.fileAttachments.add(attachment)
    }
}
