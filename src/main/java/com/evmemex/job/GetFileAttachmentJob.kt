/*
 * Downloads the file behind one stored attachment record. It reads the record, asks the server for
 * the file by its server id, and streams the response body into a local file named from that id
 * and the title. If the copy fails, it deletes the part-written file and rethrows. A final check
 * fails the job if no file exists afterwards.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.attachment.FileAttachmentHelper
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.di.getDI
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.io.FileOutputStream

/**
 * singleInstanceBy, keyed on the entity id, keeps at most one queued, not-yet-running download per
 * attachment.
 */
class GetFileAttachmentJob(
        private val entityId: String
) : BaseJob(
        Params(BaseJob.Priority.UI.ordinal)
                .requireNetwork()
                .singleInstanceBy("entity_id_$entityId")
) {

    private val service: NappyService by getDI().providerDelegate()
    private val attachmentDao: DocumentContentAttachmentDao by getDI().providerDelegate()

    override fun onRunWithContext() {
        val localId = entityId

        // A missing record, title or server id each ends the job with a RuntimeException before
        // any network call is made.
        val fileAttachment = attachmentDao
                .get(localId)
                .sync()
                .result ?: throw RuntimeException("Entity not found for: $localId")

        val fileName = fileAttachment.title ?: throw RuntimeException("Missing title for attachment: $localId")
        val fileId = fileAttachment.file.serverId ?: throw RuntimeException("Server id missing for: $localId")
        val response = service.getFile(fileId).execute()
        response.throwIfError()

        val file = FileAttachmentHelper.fileFromId(
                fileId,
                fileName
        )

        val input = response.bodyOrThrow().byteStream()
        try {
            input.use {
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Throwable) {
            // A part-written file would be taken as downloaded by RetrieveFileAttachmentAgent.
            file.delete()
            throw e
        }

        check(file.exists()) { "File stream reading failed!" }
    }

    override fun onAdded() {}
}
