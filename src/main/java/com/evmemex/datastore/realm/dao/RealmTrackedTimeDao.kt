/*
 * Provides the Realm DAO for tracked times, kept as RealmTime rows. It uses the same lazy
 * ephemeral scheme as the general time DAO: an in-memory twin when realmHelper offers one,
 * otherwise this instance itself.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralTrackedTimeDao
import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.realm.entity.RealmTime

class RealmTrackedTimeDao(
    realmDaoUtils: RealmDaoUtils<TrackedTime, MutableTrackedTime, RealmTime>,
    clientDao: ClientDao
): RealmGenericTimeDao<TrackedTime, MutableTrackedTime>(realmDaoUtils, clientDao), EphemeralTrackedTimeDao {

    private val ephemeralDao: EphemeralTrackedTimeDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmTrackedTimeDao(
                BaseRealmDao(
                    it,
                    TrackedTime::class.java,
                    RealmTime::class.java,
                    this,
                    queryCreator(TimeType.TRACKED_TIME),
                    beforeStoreAction(clientDao),
                    beforeCommitAction()
                ),
                clientDao
            )
        } ?: this
    }

    override fun ephemeral(): EphemeralTrackedTimeDao = ephemeralDao
}
