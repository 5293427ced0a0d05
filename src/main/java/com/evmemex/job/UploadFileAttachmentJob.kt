/*
 * Uploads the file behind a stored attachment, then moves the uploaded local copy to a path built
 * from the file's server id and the attachment title. The job needs network and is persisted, and
 * the queue keeps only one instance per entityId.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.attachment.FileAttachmentHelper
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.di.di

class UploadFileAttachmentJob(
    private val entityId: String
) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        // Discard duplicate jobs that have the exact same entityId
        .singleInstanceBy("upload_file_attachment_$entityId")
        .persist()
) {

    private val attachmentDao: DocumentContentAttachmentDao by di.providerDelegate()

    override fun onRunWithContext() {

        // A missing attachment or title throws, which fails the job instead of ending it quietly.
        val attachment = attachmentDao[entityId].sync().result
            ?: throw RuntimeException("Entity not found for: $entityId")

        val title = attachment.title
            ?: throw RuntimeException("Missing title for attachment: $entityId")

        val localCopy = UploadFileJob(attachment.file._id, null).uploadFile()
        // A null result from uploadFile ends the job with nothing renamed.
        if (localCopy == null) {
            return
        } else {
            // The server id comes from the attachment read before the upload; if it is null, the
            // job throws and the copy keeps its current name.
            val sid = attachment.file.serverId
                ?: throw RuntimeException("Server id missing for: $entityId")
            localCopy.renameTo(FileAttachmentHelper.fileFromId(sid, title))
        }
    }

    override fun onAdded() {
        // no-op
    }
}
