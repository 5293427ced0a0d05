/*
 * Stores the file type derived from the attachment's MIME type under the file-type key. If the
 * mapping yields null, an empty string is stored, because the map does not accept null values.
 */
package com.evmemex.document.actions

import com.evmemex.fileTypeFromMimeType
import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier

internal class FileTypeTracker(
    private val attachment: Document.Content.Attachment
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.FILE_TYPE.trackingValue] = attachment.file.mimeType.fileTypeFromMimeType().orEmpty()
    }
}
