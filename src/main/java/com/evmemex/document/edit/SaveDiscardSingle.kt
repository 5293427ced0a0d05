/*
 * Builds the Single that runs when the user discards edits. For a new document it loads the stored
 * copy and, on success, passes it to DeleteEphemeralDocument, which queues the server deletion.
 * For an existing document it simply succeeds with Unit.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.takeSingleResult

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.Unit

class SaveDiscardSingle(
    private val documentDao: EphemeralGenericDocumentDao<Document, MutableDocument>,
    private val documentId: String,
    private val jobManager: JobManager,
    private val documentType: DocumentType
) : (Boolean) -> SingleSource<out Any> {

    override fun invoke(isNewDocument: Boolean): SingleSource<out Any> = when (isNewDocument) {
        true -> {
            // A discarded new document is removed from the server as well
            documentDao.get(documentId)
                .async()
                .takeSingleResult()
                .doOnSuccess(DeleteEphemeralDocument(jobManager, documentType))
        }
        // An existing document needs no cleanup, so an immediate Unit lets the caller's chain
        // continue.
        false -> Single.just(Unit)
    }
}
