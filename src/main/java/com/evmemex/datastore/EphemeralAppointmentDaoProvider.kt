/*
 * Exposes the ephemeral appointment DAO as a view made from the scope's appointment DAO.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.EphemeralAppointmentDao

import org.koin.core.scope.Scope

/**
 * Needs AppointmentDao to be resolvable in this same scope.
 */
internal val EphemeralAppointmentDaoProvider: Scope.(AccountHolder) -> EphemeralAppointmentDao = {
    get<AppointmentDao>().ephemeral()
}
