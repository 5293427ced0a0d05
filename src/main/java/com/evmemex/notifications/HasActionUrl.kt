/*
 * True only if the command's action URL has a non-whitespace character.
 */
package com.evmemex.notifications

internal object HasActionUrl : Function1<NotificationsPage.Command.ExecuteNotificationAction, Boolean> {
    override fun invoke(command: NotificationsPage.Command.ExecuteNotificationAction) = command.data.actionUrl.isNotBlank()
}
