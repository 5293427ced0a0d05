package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit: Replace the file attachment whose local file id matches with the given attachment.
 */
class ReplaceFilesLambda(private val attachmentData: JobPortalFileAttachments, private val fileId: String) : (JobsDataMutable) -> Unit {
    /**
     * Matches on local file id, not the attachment id. Only the first match is replaced, and with
     * no match nothing is added.
     */
    override fun invoke(mutate: JobsDataMutable) {
        // find the index of the element to replace
        val index = mutate.attachments.indexOfFirst { it.localFileId == fileId }
        // replace
        if (index > -1) mutate.attachments[index] = attachmentData as JobPortalFileAttachmentsMutable
    }
}
