/*
 * Writable form of a job file attachment: every field of the read-only interface becomes a var,
 * alongside the mutable server and deletable contracts. pJobData is not overridden, so it stays
 * read-only.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableServerEntity

interface JobPortalFileAttachmentsMutable :
  MutableServerEntity,
  MutableDeletableEntity,
  JobPortalFileAttachments {

  override var fileName: String
  override var fileSize: Long
  override var localFileId: String
  override var mimeType: String
  override var role: String
  override var uploadedAt: DateTimeZoneLess
  override var uploader: String
  override var uri: String
  override var url: String
}
