/*
 * Selects every RealmTaskItem object in the given Realm as the task-item DAO's unfiltered base
 * query.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmTaskItem
import io.realm.Realm
import io.realm.RealmQuery

internal object TaskItemQuery : (Realm) -> RealmQuery<RealmTaskItem> {

    override fun invoke(realm: Realm): RealmQuery<RealmTaskItem> {
        return realm.where(RealmTaskItem::class.java)
    }

}
