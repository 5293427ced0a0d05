/*
 * Derives the ephemeral time DAO from the scope's TimeDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralTimeDao
import com.evmemex.datastore.model.TimeDao

import org.koin.core.scope.Scope

/**
 * Calls ephemeral() on whatever TimeDao this scope resolves.
 */
internal val EphemeralTimeDaoProvider: Scope.(AccountHolder) -> EphemeralTimeDao = {
    get<TimeDao>().ephemeral()
}
