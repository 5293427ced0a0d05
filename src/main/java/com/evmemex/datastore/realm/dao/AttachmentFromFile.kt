/*
 * Sets an attachment's file and title to the given values, overwriting whatever file and title the
 * attachment held before.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocument

internal class AttachmentFromFile(private val file: File, private val title: String)
    : (MutableDocument.MutableContent.MutableAttachment) -> Unit {
    override fun invoke(attachment: MutableDocument.MutableContent.MutableAttachment) {
        attachment.file = file
        attachment.title = title
    }
}
