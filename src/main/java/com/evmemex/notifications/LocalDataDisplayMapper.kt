/*
 * Wraps a list of stored notifications, unchanged and possibly empty, in a LocalData Display
 * command.
 */
package com.evmemex.notifications

import com.evmemex.datastore.model.Notification

internal object LocalDataDisplayMapper : Function1<List<Notification>, NotificationsPage.Command.LocalData.Display> {
    override fun invoke(notifications: List<Notification>) = NotificationsPage.Command.LocalData.Display(notifications)
}
