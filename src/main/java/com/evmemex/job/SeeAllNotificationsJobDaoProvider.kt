/*
 * Given an owner object, returns an unsynchronized lazy that resolves NotificationDao through
 * SeeAllNotificationsJobDaoLazy on first read.
 */
package com.evmemex.job

import com.evmemex.datastore.model.NotificationDao
import org.koin.core.qualifier.Qualifier

internal class SeeAllNotificationsJobDaoProvider(private val tag: Qualifier?) :
    (Any) -> Lazy<NotificationDao> {
    override fun invoke(thisRef: Any): Lazy<NotificationDao> {
        return lazy(LazyThreadSafetyMode.NONE, SeeAllNotificationsJobDaoLazy(thisRef, tag))
    }
}
