package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [TrackedTimeDao]
 */
interface EphemeralTrackedTimeDao : TrackedTimeDao, EphemeralDao,
    EphemeralGenericTimeDao<TrackedTime, MutableTrackedTime>
