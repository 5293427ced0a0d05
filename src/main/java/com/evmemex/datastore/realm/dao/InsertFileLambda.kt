package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit delegate to add file attachments to the data model.
 * @param attachments Array<JobPortalFileAttachments.JobFiles>: input file data
 * @param dao RealmJobsDao: the dao to perform the operation on.
 */
class InsertFileLambda(
    private val attachments: Array<JobPortalFileAttachments.JobFiles>,
    private val dao: RealmJobsDao
) : (JobsDataMutable) -> Unit {
    /**
     * Each input becomes one mutable attachment. The same list is appended to the project and then
     * written to the files table. An empty array adds nothing.
     */
    override fun invoke(mutate: JobsDataMutable) {
        val filesToAdd = attachments.map {
            JobPortalFileAttachments.newInstance(fileAttachmentsFor(it)) as JobPortalFileAttachmentsMutable
        }
        mutate.attachments.addAll(filesToAdd)

        // write the files into the files table.
        dao.jobFilesDao.put(filesToAdd)
    }
}
