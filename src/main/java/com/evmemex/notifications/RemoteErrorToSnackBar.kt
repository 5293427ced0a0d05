/*
 * Turns a failed remote data command into an error snack bar effect carrying the same throwable.
 */
package com.evmemex.notifications

internal object RemoteErrorToSnackBar : Function1<NotificationsPage.Command.RemoteData.Failed, NotificationsPage.ViewEffect> {
    override fun invoke(command: NotificationsPage.Command.RemoteData.Failed): NotificationsPage.ViewEffect =
        NotificationsPage.ViewEffect.ErrorSnackBar(command.throwable)
}
