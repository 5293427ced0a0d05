/*
 * Soft-deletes an attachment: the first one whose _id matches is marked DELETED but stays in the
 * list, and the job is flagged dirty only when such a match exists.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class DeleteFileLambda(private val fileId: String): ((JobsDataMutable) -> Unit) {
    override fun invoke(data: JobsDataMutable) {
        data.attachments.firstOrNull { it._id == fileId }?.let { attachments ->
            attachments.deleteStatus = DeletableEntity.DeleteStatus.DELETED
            data._isDirty = true
        }
    }
}
