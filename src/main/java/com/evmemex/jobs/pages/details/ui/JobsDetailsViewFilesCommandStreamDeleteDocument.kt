/*
 * Unpacks a pair of document snippet and document type into a DeleteDocument command.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamDeleteDocument
    : ((Pair<JobsPortalDocumentSnippet, DocumentType>) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteDocument) {

    // The snippet comes first and its DocumentType second, and the constructor takes them in that
    // same order, so handling knows what kind of document the snippet refers to.
    override fun invoke(pair: Pair<JobsPortalDocumentSnippet, DocumentType>): JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteDocument =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteDocument(pair.first, pair.second)

}
