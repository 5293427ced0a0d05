/*
 * Queues a background job that deletes a document on the server, using the document type given at
 * construction and the delete payload built from the document.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.deletePayload
import com.evmemex.job.DeleteEphemeralDocumentJob

class DeleteEphemeralDocument(
    private val jobManager: JobManager,
    private val documentType: DocumentType
) : (Document) -> Unit {

    override fun invoke(document: Document) {
        // A document with no server id was never stored remotely, so nothing is queued and the
        // call does nothing.
        document.serverId?.let { id ->
            jobManager.addJobInBackground(
                DeleteEphemeralDocumentJob(
                    documentType,
                    id,
                    document.deletePayload()
                )
            )
        }
    }
}
