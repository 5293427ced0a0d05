/*
 * Writable contact: each contact field becomes a var alongside the mutable server, dirty and
 * deletable contracts. pJobData is not overridden, so it stays read-only.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableServerEntity

interface JobsContactDataMutable :
  JobsContactData,
  MutableServerEntity,
  MutableDirtyEntity,
  MutableDeletableEntity {

  override var email: String
  override var givenNames: String
  override var jobId: String
  override var phone: String
  override var role: String
  override var surname: String
}
