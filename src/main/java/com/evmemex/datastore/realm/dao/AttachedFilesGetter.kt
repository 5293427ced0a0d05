/*
 * Returns a job's file attachments list as a stateless singleton, usable wherever a
 * JobsData-to-list function is expected.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsData

internal object AttachedFilesGetter : ((JobsData) -> List<JobPortalFileAttachments>) {
    override fun invoke(data: JobsData): List<JobPortalFileAttachments> {
        return data.attachments
    }
}
