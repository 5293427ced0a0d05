/*
 * Wraps a throwable in a RemoteData Failed command, keeping the original error.
 */
package com.evmemex.notifications

internal object RemoteDataFailedMapper : Function1<Throwable, NotificationsPage.Command> {
    override fun invoke(th: Throwable): NotificationsPage.Command = NotificationsPage.Command.RemoteData.Failed(th)
}
