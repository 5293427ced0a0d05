/*
 * Declares the job-contact DAO as a server, deletable and dirty DAO over contact entities that can
 * also generate its ephemeral variant.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.ServerDao

interface JobContactsDao :
  EphemeralDaoGenerator<EphemeralJobContactsDao>,
  ServerDao<JobsContactData, JobsContactDataMutable>,
  DeletableDao<JobsContactData, JobsContactDataMutable>,
  DirtyDao<JobsContactData, JobsContactDataMutable>
