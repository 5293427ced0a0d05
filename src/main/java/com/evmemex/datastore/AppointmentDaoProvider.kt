/*
 * Builds the appointment DAO. A generic Realm base DAO over RealmTime entities, with queries built
 * for TimeType.APPOINTMENT and a client-aware before-store hook, is wrapped in RealmAppointmentDao
 * together with the client and document DAOs.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmAppointmentDao
import com.evmemex.datastore.realm.dao.RealmGenericTimeDao
import com.evmemex.datastore.realm.entity.RealmTime

import org.koin.core.scope.Scope

/**
 * Each get resolves from the Koin scope receiver, so RealmHelper, ClientDao and DocumentDao must
 * all be resolvable there.
 */
internal val AppointmentDaoProvider: Scope.(AccountHolder) -> AppointmentDao = {
    RealmAppointmentDao(
        generateBaseDao<Appointment, MutableAppointment, RealmTime>(
            realmHelper = get<RealmHelper>(),
            queryCreator = RealmGenericTimeDao.queryCreator(TimeType.APPOINTMENT),
            beforeStoreAction = RealmGenericTimeDao.beforeStoreAction(get<ClientDao>())
        ),
        get<ClientDao>(),
        get<DocumentDao>()
    )
}
