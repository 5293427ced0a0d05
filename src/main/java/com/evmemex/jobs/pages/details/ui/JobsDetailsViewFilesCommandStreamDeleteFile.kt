/*
 * Wraps the file attachment to delete in a DeleteFile command; the attachment value is passed on
 * as given, so the handler receives exactly what the list emitted.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamDeleteFile
    : ((JobPortalFileAttachments) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteFile) {

    override fun invoke(attachment: JobPortalFileAttachments): JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteFile =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteFile(attachment)

}
