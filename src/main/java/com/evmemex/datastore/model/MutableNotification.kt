/*
 * Writable notification whose effective date and state can be set.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableNotification : MutableServerEntity, MutableDeletableEntity, Notification
{
	override var effectiveDate: Date
	override var state: Notification.State
}
