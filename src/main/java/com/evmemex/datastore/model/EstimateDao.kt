/*
 * Estimate DAO that gives typed document access and is an EphemeralDaoGenerator parameterized with
 * EphemeralEstimateDao.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator

interface EstimateDao : GenericDocumentDao<Estimate, MutableEstimate>, EphemeralDaoGenerator<EphemeralEstimateDao>
