package com.evmemex.notifications

/**
 * Singleton command with no payload; toRemoteDataFetch emits it on each refresh.
 */
object `NotificationsPage$Command$RemoteData$Fetch` : NotificationsPage.Command()
