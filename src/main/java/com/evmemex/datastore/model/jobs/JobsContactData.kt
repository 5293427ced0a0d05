/*
 * Read-only view of one contact on a job, with name, phone, email and role, tracked as a server,
 * dirty and deletable entity. jobId holds the owning job's id as text, and pJobData is a separate
 * nullable JobsData reference.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.EntityClassInfoEntityCreator
import com.evmemex.datastore.model.EntityCreator
import com.evmemex.datastore.model.ServerEntity

interface JobsContactData :
  ServerEntity,
  DirtyEntity,
  DeletableEntity {
  companion object :
    EntityCreator<JobsContactData, JobsContactDataMutable> by EntityClassInfoEntityCreator(JobsContactData::class)

  val email: String
  val givenNames: String
  val jobId: String
  val phone: String
  val role: String
  val surname: String

  val pJobData: JobsData?
}
