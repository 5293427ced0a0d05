/*
 * Starts an unfiltered Realm query over RealmKeyValue, which KeyValueDaoDefinition passes to
 * generateBaseDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmKeyValue

import io.realm.Realm
import io.realm.RealmQuery

object RealmKeyValueQuery : (Realm) -> RealmQuery<RealmKeyValue> {
    override fun invoke(realm: Realm): RealmQuery<RealmKeyValue> = realm.where(RealmKeyValue::class.java)
}
