package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [FileDao]
 */
interface EphemeralFileDao : FileDao, EphemeralDao
