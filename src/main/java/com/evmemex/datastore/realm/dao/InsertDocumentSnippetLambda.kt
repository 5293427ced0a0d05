package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.toTimeZoneLess

internal class InsertDocumentSnippetLambda(
    private val documentId : String,
    private val document : Document
) : ((JobsPortalDocumentSnippetMutable) -> Unit) {
    override fun invoke(snippet: JobsPortalDocumentSnippetMutable) {
        snippet.localDocumentId = documentId
        snippet.serverId = document.serverId
        // A missing document number is stored as an empty string, so the field is never null.
        snippet.documentNumber = document.content.docNumber ?: ""
        // The Files tab sorts a job's documents by this date, as the server gives it: the day the document was last updated.
        snippet.modifiedDate = document.header.updatedDate.toTimeZoneLess()
        // New snippets start dirty, just as updated ones do in InsertDocumentLambda.
        snippet._isDirty = true
    }
}
