/*
 * Reports an attachment upload to the presenter as an InputAssigned tracking action, with the
 * file-type extra filled in by UploadAttachmentTracking.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.InputType
import com.evmemex.tracking.TrackingAction

internal class UploadAttachmentAction(private val presenter: DocumentActionPreviewSection.Presenter) : (Document.Content.Attachment) -> Unit {
    override fun invoke(attachment: Document.Content.Attachment) {
        // A file without a server id is reported with an empty string instead of null, next to its
        // local id.
        val trackingAction = TrackingAction.InputAssigned(
            attachment.file.serverId.orEmpty(),
            attachment.file._id,
            InputType.FILE_ATTACHMENT.trackingName
        )
        presenter.trackAction(
            trackingAction,
            extras = UploadAttachmentTracking(attachment)
        )
    }
}
