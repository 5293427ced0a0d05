/*
 * Gives an unfiltered query over all clients stored in the given Realm.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import io.realm.Realm
import io.realm.RealmQuery

object WhereRealmClient : (Realm) -> RealmQuery<RealmClient> {

    override fun invoke(realm: Realm): RealmQuery<RealmClient> = realm.where(RealmClient::class.java)
}
