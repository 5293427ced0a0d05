/*
 * Ignores the Unit refresh signal and always yields the Fetch singleton.
 */
package com.evmemex.notifications

import kotlin.Unit

internal val toRemoteDataFetch: (refresh: Unit) -> NotificationsPage.Command.RemoteData.Fetch =
    { NotificationsPage.Command.RemoteData.Fetch }
