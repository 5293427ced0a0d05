package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.model.jobs.JobsFileAttachmentDao
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments

/**
 * Files attached to jobs. The ephemeral copy works on the in-memory realm and commits into this DAO;
 * with no in-memory realm this DAO serves as its own ephemeral copy.
 */
class RealmJobFileAttachmentsDao(
    private val realmDaoUtils: RealmDaoUtils<JobPortalFileAttachments, JobPortalFileAttachmentsMutable, RealmJobPortalFileAttachments>
) : RealmDaoUtils<JobPortalFileAttachments, JobPortalFileAttachmentsMutable, RealmJobPortalFileAttachments> by realmDaoUtils,
    GenericServerDao<String, JobPortalFileAttachments> by BaseRealmServerDao(realmDaoUtils),
    GenericDeletableDao<String, JobPortalFileAttachments> by BaseRealmDeletableDao(realmDaoUtils),
    JobsFileAttachmentDao {

    private val ephemeralDao: JobsFileAttachmentDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmJobFileAttachmentsDao(
                generateBaseDao<JobPortalFileAttachments, JobPortalFileAttachmentsMutable, RealmJobPortalFileAttachments>(it, this)
            )
        } ?: this
    }

    override fun ephemeral(): JobsFileAttachmentDao = ephemeralDao
}
