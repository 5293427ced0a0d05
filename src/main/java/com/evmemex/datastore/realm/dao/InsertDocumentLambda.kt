/*
 * Upserts a document snippet into a mutable job's invoice or estimate list, chosen by document
 * type. The finder picks an existing snippet. If one is found, it is relinked to the local
 * document id, given the current number and marked dirty. Otherwise InsertDocumentSnippetLambda
 * builds a new snippet, which is appended to the matching list.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable

internal class InsertDocumentLambda(
    private val documentType: DocumentType,
    private val finder : (JobsPortalDocumentSnippet) -> Boolean,
    private val documentId : String,
    private val document : Document
) : ((JobsDataMutable) -> Unit) {
    override fun invoke(data: JobsDataMutable) {
        // Only invoices and estimates have lists here. Any other type yields null, so no existing
        // snippet is found and neither list is changed.
        val documentList = when(documentType) {
            DocumentType.INVOICE -> data.invoices
            DocumentType.ESTIMATE -> data.estimates
            else -> null
        }

        // Update the matching snippet if present, otherwise add a new one
        documentList
            ?.firstOrNull(finder)
            ?.let { snippet -> ((snippet as JobsPortalDocumentSnippetMutable)).apply {
                // The update path keeps the snippet's serverId and modifiedDate; only a newly
                // built snippet gets those set.
                localDocumentId = documentId
                // A missing docNumber is stored as an empty string.
                documentNumber = document.content.docNumber ?: ""
                _isDirty = true
            }}
            ?: JobsPortalDocumentSnippet.newInstance(InsertDocumentSnippetLambda(documentId, document)).let { snippet ->
                when(documentType) {
                    DocumentType.INVOICE -> data.invoices.add(snippet as JobsPortalDocumentSnippetMutable)
                    DocumentType.ESTIMATE -> data.estimates.add(snippet as JobsPortalDocumentSnippetMutable)
                    else -> {}
                }
            }
    }
}
