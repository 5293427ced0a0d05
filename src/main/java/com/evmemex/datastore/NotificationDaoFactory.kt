/*
 * Builds the notification DAO. It resolves the RealmHelper from the account scope and generates a
 * generic base DAO over the notification model, mutable model and Realm entity. That base DAO is
 * then wrapped in the notification-specific DAO.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableNotification
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmNotificationDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmNotification

import org.koin.core.scope.Scope

internal object NotificationDaoFactory : (Scope, AccountHolder) -> NotificationDao {
    /**
     * The lambda parameter holds the RealmHelper, not a DAO.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): NotificationDao =
        accountScope.get<RealmHelper>()
            .let { dao ->
                RealmNotificationDao(
                    generateBaseDao<Notification, MutableNotification, RealmNotification>(dao)
                )
            }
}
