/*
 * Starts an unfiltered Realm query over all stored RealmJobsData rows, which callers can narrow
 * further; a stateless singleton function.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmJobsData

import io.realm.Realm
import io.realm.RealmQuery

internal object EphemeralQueryBuilder : ((Realm) -> RealmQuery<RealmJobsData>) {
    override fun invoke(realm: Realm): RealmQuery<RealmJobsData> {
        return realm.where(RealmJobsData::class.java)
    }
}
