/*
 * Starts a new query over the RealmTime records in a Realm, narrowed to one time type. It builds
 * from the Realm itself instead of extending an existing query.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.entity.RealmTime
import io.realm.Realm
import io.realm.RealmQuery

internal class TimeTypeQueryCreator(
        private val type: TimeType
) : (Realm) -> RealmQuery<RealmTime> {

    override fun invoke(realm: Realm): RealmQuery<RealmTime> {
        return realm
                .where(RealmTime::class.java)
                .filterTimeType(type)
    }
}
