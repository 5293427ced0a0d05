package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [ProductDao]
 */
interface EphemeralProductDao : ProductDao, EphemeralDao
