/*
 * Singleton command without data; every reference points to one instance.
 */
package com.evmemex.notifications

object `NotificationsPage$Command$RemoteData$Success` : NotificationsPage.Command()
