/*
 * Wraps a clicked file attachment in a FileClicked command; unlike DocumentClicked, which carries
 * only an id, this carries the whole JobPortalFileAttachments value.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamFileClicked : (JobPortalFileAttachments) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.FileClicked {
    override fun invoke(attachment: JobPortalFileAttachments): JobsDetailsContract.JobDetailsCommand.FilesCommand.FileClicked =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.FileClicked(
            attachment
        )
}
