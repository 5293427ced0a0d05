/*
 * Wraps one notification item in a new ExecuteNotificationAction command.
 */
package com.evmemex.notifications

import com.evmemex.datastore.model.Notification

internal val toExecuteNotificationAction: (item: Notification) -> NotificationsPage.Command.ExecuteNotificationAction =
    { NotificationsPage.Command.ExecuteNotificationAction(it) }
