/*
 * For any object, returns an unsynchronized Lazy that resolves NotificationDao from
 * thisRef.getDI() by HomePresenterNotificationDaoType and the given tag on first read, so read it
 * from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterNotificationDaoInstance(private val tag: Any?) : (Any) -> Lazy<NotificationDao> {
    override fun invoke(thisRef: Any): Lazy<NotificationDao> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<NotificationDao>((HomePresenterNotificationDaoType() as TypeToken<NotificationDao>).type, tag) } }
}
