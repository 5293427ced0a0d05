/*
 * Attachment DAO that acts as a server and deletable DAO over file attachments, is itself
 * ephemeral, and generates ephemeral instances of its own type.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.EphemeralDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.ServerDao

interface JobsFileAttachmentDao :
  EphemeralDaoGenerator<JobsFileAttachmentDao>,
  ServerDao<JobPortalFileAttachments, JobPortalFileAttachmentsMutable>,
  DeletableDao<JobPortalFileAttachments, JobPortalFileAttachmentsMutable>,
  EphemeralDao
