/*
 * Creates the DAO for job portal file attachments. It builds a base DAO over the
 * JobPortalFileAttachments model, mutable and Realm entity types using the account's RealmHelper,
 * and wraps it in RealmJobFileAttachmentsDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsFileAttachmentDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmJobFileAttachmentsDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments
import org.koin.core.scope.Scope

/**
 * The DAO type returned here, JobsFileAttachmentDao, carries a different name from the
 * JobPortalFileAttachments types it stores, so search for both names when tracing usages.
 */
internal object JobFileAttachmentsDaoDefinition : (Scope, AccountHolder) -> JobsFileAttachmentDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): JobsFileAttachmentDao =
        RealmJobFileAttachmentsDao(
            generateBaseDao<JobPortalFileAttachments, JobPortalFileAttachmentsMutable, RealmJobPortalFileAttachments>(accountScope.get<RealmHelper>())
        )
}
