/*
 * Maps any scope object to the NotificationDao that its DI container returns for this Koin
 * qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterNotificationDaoProvider(
    private val tag: Qualifier
) : (Any) -> NotificationDao {
    override operator fun invoke(scope: Any): NotificationDao =
        scope.getDI().instanceFromType(NotificationDao::class, tag)
}
