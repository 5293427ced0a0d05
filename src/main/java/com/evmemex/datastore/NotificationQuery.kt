/*
 * Query factory that starts an unfiltered query over all RealmNotification objects in the given
 * Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmNotification
import io.realm.Realm
import io.realm.RealmQuery

internal val NotificationQuery: (realm: Realm) -> RealmQuery<RealmNotification> = { realm ->
    realm.where(RealmNotification::class.java)
}
