/*
 * Function object that fills an attachment: each invoke sets the attachment's title to the held
 * file name and its file to the held File.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocument

internal class AttachmentInitializer(
    private val fileName: String,
    private val file: File
) : (MutableDocument.MutableContent.MutableAttachment) -> Unit {

    override fun invoke(attachment: MutableDocument.MutableContent.MutableAttachment) {
        attachment.title = fileName
        attachment.file = file
    }
}
