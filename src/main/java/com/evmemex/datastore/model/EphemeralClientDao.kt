package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [ClientDao]
 */
interface EphemeralClientDao : ClientDao, EphemeralDao
