/*
 * Gives the task-list DAO its base query: every RealmTaskList object in the given Realm, with no
 * filter applied.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmTaskList
import io.realm.Realm
import io.realm.RealmQuery

internal object TaskListQuery : (Realm) -> RealmQuery<RealmTaskList> {

    override fun invoke(realm: Realm): RealmQuery<RealmTaskList> {
        return realm.where(RealmTaskList::class.java)
    }

}
