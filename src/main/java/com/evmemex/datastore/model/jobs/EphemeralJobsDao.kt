/*
 * Joins the jobs DAO contract with the ephemeral DAO contract.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.EphemeralDao

interface EphemeralJobsDao : JobsDao, EphemeralDao
