package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit : delegate to remove a document from a local project data set.
 * @param documentType DocumentType the type of document to remove.
 * @param dao RealmJobsDao the dao to act upon.
 * @param documentId String id of the document to remove.
 */
class RemoveDocumentLambda(private val documentType: DocumentType, private val dao: RealmJobsDao, private val documentId: String) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Other document types fall into an empty branch and leave the project unchanged. The dao
        // receives the whole list and the id.
        when (documentType) {
            DocumentType.INVOICE -> dao.markDocumentAsDeleted(mutate.invoices, documentId)
            DocumentType.ESTIMATE -> dao.markDocumentAsDeleted(mutate.estimates, documentId)
            else -> {
            }
        }
    }
}
