package com.evmemex.notifications

internal object HasActionUrl : Function1<NotificationsPage.Command.ExecuteNotificationAction, Boolean> {
    /**
     * Blank or whitespace-only URLs count as having no action to execute.
     */
    override fun invoke(it: NotificationsPage.Command.ExecuteNotificationAction) = it.data.actionUrl.isNotBlank()
}
