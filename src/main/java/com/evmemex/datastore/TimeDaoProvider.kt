/*
 * Builds the general time DAO. A generic base DAO over RealmTime with the client-aware
 * before-store hook is wrapped in RealmTimeDao along with ClientDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableTime
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmGenericTimeDao
import com.evmemex.datastore.realm.dao.RealmTimeDao
import com.evmemex.datastore.realm.entity.RealmTime

import org.koin.core.scope.Scope

/**
 * Unlike the appointment and tracked-time providers, this one passes no queryCreator, so its
 * queries are not tied to a TimeType.
 */
internal val TimeDaoProvider: Scope.(AccountHolder) -> TimeDao = {
    RealmTimeDao(
        generateBaseDao<Time, MutableTime, RealmTime>(
            realmHelper = get<RealmHelper>(),
            beforeStoreAction = RealmGenericTimeDao.beforeStoreAction(get<ClientDao>())
        ),
        get<ClientDao>()
    )
}
