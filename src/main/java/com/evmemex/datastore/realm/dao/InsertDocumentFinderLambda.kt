/*
 * Predicate that finds a document's snippet by local document id, or by server id when the snippet
 * has a non-null one equal to the document's, so two null server ids never match.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet

internal class InsertDocumentFinderLambda(
    private val documentId : String,
    private val document : Document
) : ((JobsPortalDocumentSnippet) -> Boolean) {
    override fun invoke(snippet: JobsPortalDocumentSnippet): Boolean {
        return snippet.localDocumentId == documentId ||
                (snippet.serverId != null && (snippet.serverId == document.serverId))
    }
}
