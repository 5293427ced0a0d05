package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [EstimateDao]
 */
interface EphemeralEstimateDao : EstimateDao, EphemeralDao,
    EphemeralGenericDocumentDao<Estimate, MutableEstimate>
