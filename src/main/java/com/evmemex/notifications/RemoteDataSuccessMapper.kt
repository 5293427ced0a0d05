/*
 * Maps a Unit result to the RemoteData Success command; the input carries no data.
 */
package com.evmemex.notifications

import kotlin.Unit

internal object RemoteDataSuccessMapper : Function1<Unit, NotificationsPage.Command> {
    override fun invoke(result: Unit): NotificationsPage.Command = NotificationsPage.Command.RemoteData.Success
}
