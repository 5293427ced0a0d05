package com.evmemex.notifications

/**
 * Singleton command with no payload; commands3 emits it on each refresh.
 */
object `NotificationsPage$Command$RemoteData$Fetch` : NotificationsPage.Command()
