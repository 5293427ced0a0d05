/*
 * Answers notification queries on the account realm, and every query leaves out deleted rows.
 * State is matched on the enum name stored as a string in "_state", so a NEW check matches only
 * rows whose string equals "NEW".
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.MutableNotification
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmNotification
import io.realm.Sort

/**
 * Notifications of the account, newest first.
 */
class RealmNotificationDao(
    private val realmDaoUtils: RealmDaoUtils<Notification, MutableNotification, RealmNotification>
) : RealmDaoUtils<Notification, MutableNotification, RealmNotification> by realmDaoUtils,
    GenericServerDao<String, Notification> by BaseRealmServerDao(realmDaoUtils),
    GenericDeletableDao<String, Notification> by BaseRealmDeletableDao(realmDaoUtils),
    GenericReplaceableDao<Notification> by BaseRealmReplaceableDao(realmDaoUtils),
    NotificationDao {

    /**
     * Sorted on effectiveDate descending, so the latest dates come first.
     */
    override fun getAllByDate(): QueryDaoCall<List<Notification>> =
        RealmDaoCall.forQueryAll(realmHelper, this) { filterNotDeleted().sort("effectiveDate", Sort.DESCENDING) }

    /**
     * Returns only the given server ids that are also still NEW and not deleted. Ids with no row,
     * or in another state, are dropped without error.
     */
    override fun getNewNotificationsWithIds(ids: List<String>): QueryDaoCall<List<Notification>> =
        RealmDaoCall.forQueryAll(realmHelper, this) {
            serverPrimaryKeyIn(ids).equalTo("_state", Notification.State.NEW.name).filterNotDeleted()
        }

    /**
     * Counts inside a transaction. Realm's count returns a Long, which is narrowed to Int.
     */
    override fun countNew(): QueryDaoCall<Int> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            createQuery().equalTo("_state", Notification.State.NEW.name).filterNotDeleted().count().toInt()
        }
}
