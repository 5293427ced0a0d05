package com.evmemex.notifications

import com.evmemex.datastore.model.Notification

/**
 * Command holding the notifications list to display from local data.
 */
data class `NotificationsPage$Command$LocalData$Display`(
    val data: List<Notification>
) : NotificationsPage.Command() {

    // Uses the short name rather than the full class name
    override fun toString(): String = "Display(data=$data)"
}
