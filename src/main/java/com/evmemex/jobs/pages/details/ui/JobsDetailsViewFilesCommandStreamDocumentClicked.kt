/*
 * Wraps a clicked document's id in a DocumentClicked command; the id keeps its
 * FilesItemsInteraction.JobDocumentId type and is not unwrapped to a raw value on the way.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.ui.files.FilesItemsInteraction

private object JobsDetailsViewFilesCommandStreamDocumentClicked : (FilesItemsInteraction.JobDocumentId) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.DocumentClicked {
    override fun invoke(documentId: FilesItemsInteraction.JobDocumentId): JobsDetailsContract.JobDetailsCommand.FilesCommand.DocumentClicked =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.DocumentClicked(
            documentId
        )
}
