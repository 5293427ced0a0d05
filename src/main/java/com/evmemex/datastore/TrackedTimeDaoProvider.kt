/*
 * Builds the tracked-time DAO over the same RealmTime entity that appointments use.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmGenericTimeDao
import com.evmemex.datastore.realm.dao.RealmTrackedTimeDao
import com.evmemex.datastore.realm.entity.RealmTime

import org.koin.core.scope.Scope

/**
 * A query creator for TimeType.TRACKED_TIME keeps its queries to tracked-time rows, and the same
 * before-store hook as the other time DAOs uses ClientDao. The result is wrapped in
 * RealmTrackedTimeDao.
 */
internal val TrackedTimeDaoProvider: Scope.(AccountHolder) -> TrackedTimeDao = {
    RealmTrackedTimeDao(
        generateBaseDao<TrackedTime, MutableTrackedTime, RealmTime>(
            realmHelper = get<RealmHelper>(),
            queryCreator = RealmGenericTimeDao.queryCreator(TimeType.TRACKED_TIME),
            beforeStoreAction = RealmGenericTimeDao.beforeStoreAction(get<ClientDao>())
        ),
        get<ClientDao>()
    )
}
