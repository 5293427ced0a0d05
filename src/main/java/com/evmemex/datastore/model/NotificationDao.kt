/*
 * Declares notification queries on top of server, deletion and replace DAO behaviour; each query
 * is returned as a QueryDaoCall wrapping a list or a count.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao

@Dao.ClassInfo(kClass = Notification::class)
@AutoGen.DaoInfo(api = DaoApi(Notification::class))
interface NotificationDao : ServerDao<Notification, MutableNotification>,
                            DeletableDao<Notification, MutableNotification>,
                            GenericReplaceableDao<Notification> {
    fun getAllByDate(): QueryDaoCall<List<Notification>>
    fun getNewNotificationsWithIds(ids: List<String>): QueryDaoCall<List<Notification>>
    fun countNew(): QueryDaoCall<Int>
}
