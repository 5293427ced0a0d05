/*
 * Joins the job-contacts DAO contract with the ephemeral DAO contract.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.EphemeralDao

interface EphemeralJobContactsDao : JobContactsDao, EphemeralDao
