/*
 * Starts an unfiltered Realm query over all stored RealmJobsContactData rows, which callers can
 * narrow further; a stateless singleton function.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmJobsContactData

import io.realm.Realm
import io.realm.RealmQuery

internal object ContactQueryBuilder : ((Realm) -> RealmQuery<RealmJobsContactData>) {
    override fun invoke(realm: Realm): RealmQuery<RealmJobsContactData> {
        return realm.where(RealmJobsContactData::class.java)
    }
}
