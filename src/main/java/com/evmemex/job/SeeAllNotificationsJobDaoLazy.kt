/*
 * Resolves the NotificationDao from the owner object's DI container, using the optional qualifier,
 * each time it is invoked.
 */
package com.evmemex.job

import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class SeeAllNotificationsJobDaoLazy(
    private val thisRef: Any,
    private val tag: Qualifier?
) : () -> NotificationDao {
    override fun invoke(): NotificationDao {
        return thisRef.getDI().instanceFromType(NotificationDao::class, tag)
    }
}
