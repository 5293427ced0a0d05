/*
 * Describes a file attached to a job as a read-only server and deletable entity. The companion
 * creates instances by delegating to an EntityClassInfoEntityCreator built from this interface.
 * JobFiles carries the per-file inputs that JobsDao.insertFile takes.
 */
package com.evmemex.datastore.model.jobs

import android.net.Uri
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.EntityClassInfoEntityCreator
import com.evmemex.datastore.model.EntityCreator
import com.evmemex.datastore.model.ServerEntity

interface JobPortalFileAttachments : ServerEntity, DeletableEntity {
  companion object : EntityCreator<JobPortalFileAttachments, JobPortalFileAttachmentsMutable> by EntityClassInfoEntityCreator(
      JobPortalFileAttachments::class)

  val fileName: String
  val fileSize: Long
  val localFileId: String
  val mimeType: String
  val role: String
  val uploadedAt: DateTimeZoneLess
  val uploader: String
  val uri: String
  val url: String

  /**
   * Nullable, so an attachment may exist without a linked JobsData.
   */
  val pJobData: JobsData?

  data class JobFiles(val mimeType: String,
      val fileName: String,
      val uri: Uri?,
      val uploadId: String)
}
