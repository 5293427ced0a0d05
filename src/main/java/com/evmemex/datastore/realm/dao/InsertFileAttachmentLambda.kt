/*
 * Copies a job file's MIME type, name, uri and upload id onto a mutable attachment record, storing
 * the upload id as the local file id.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable

internal class InsertFileAttachmentLambda(private val files: JobPortalFileAttachments.JobFiles): ((JobPortalFileAttachmentsMutable) -> Unit) {
    override fun invoke(file: JobPortalFileAttachmentsMutable) {
        file.apply {
            mimeType = files.mimeType
            fileName = files.fileName
            // The string template stores the uri's text form, whatever type it has.
            uri = "${files.uri}"
            localFileId = files.uploadId
        }

    }
}
