/*
 * Adds the attachment's file type, derived from its MIME type, to a tracking event's extras.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.fileTypeFromMimeType
import com.evmemex.tracking.InputIdentifier.ExtraData

internal class UploadAttachmentTracking(
    private val attachment: Document.Content.Attachment
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        // If fileTypeFromMimeType yields null, an empty string is stored, so the FILE_TYPE key is
        // set in every case.
        trackAction[ExtraData.FILE_TYPE.trackingValue] = attachment.file.mimeType.fileTypeFromMimeType().orEmpty()
    }

}
