/*
 * Singleton command with no payload; every reference shares one instance.
 */
package com.evmemex.notifications

object `NotificationsPage$Command$LocalData$Observe` : NotificationsPage.Command()
