/*
 * Derives the ephemeral tracked-time DAO from the scope's tracked-time DAO.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralTrackedTimeDao
import com.evmemex.datastore.model.TrackedTimeDao

import org.koin.core.scope.Scope

/**
 * Needs TrackedTimeDao to be resolvable in this same scope.
 */
internal val EphemeralTrackedTimeDaoProvider: Scope.(AccountHolder) -> EphemeralTrackedTimeDao = {
    get<TrackedTimeDao>().ephemeral()
}
