/*
 * Payload-free singleton command; all uses share the same single instance.
 */
package com.evmemex.notifications

object `NotificationsPage$Command$RemoteData$Loading` : NotificationsPage.Command()
