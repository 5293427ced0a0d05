package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable

/**
 * (JobsDataMutable) -> Unit : Performing the actual data delete operation.
 * @param type DocumentType document type (ESTIMATE or INVOICE)
 * @param snippet JobsPortalDocumentSnippet of the document to delete from the project's list.
 */
class DocumentDeletedLambda(private val type: DocumentType, private val snippet: JobsPortalDocumentSnippet) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Only invoices and estimates have a snippet list here; any other type yields null and the
        // call changes nothing.
        val documents: List<JobsPortalDocumentSnippetMutable>? = when (type) {
            DocumentType.INVOICE -> mutate.invoices
            DocumentType.ESTIMATE -> mutate.estimates
            else -> null
        }

        // The first snippet with a matching id is marked deleted and dirty, not removed from the
        // list. No match leaves the project unchanged.
        val doc = documents?.firstOrNull { it._id == snippet._id }
        doc?._isDirty = true
        doc?.deleteStatus = DeletableEntity.DeleteStatus.DELETED
    }
}
