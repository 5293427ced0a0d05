package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [TimeDao]
 */
interface EphemeralTimeDao : TimeDao, EphemeralDao, EphemeralGenericTimeDao<Time, MutableTime>
