package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments

import io.realm.Realm
import io.realm.RealmQuery

/**
 * (Realm) -> RealmQuery<RealmJobPortalFileAttachments> delegate to query the job files table.
 */
object JobFilesQueryLambda : (Realm) -> RealmQuery<RealmJobPortalFileAttachments> {
    /**
     * Returns an unfiltered query over all file attachments; callers add conditions before running
     * it.
     */
    override fun invoke(realm: Realm): RealmQuery<RealmJobPortalFileAttachments> =
        realm.where(RealmJobPortalFileAttachments::class.java)
}
