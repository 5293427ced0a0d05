/*
 * Gson fills the raw notification list; validate() must be called afterwards to publish it without
 * null entries, otherwise notifications stays empty.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Notification

class NotificationResponse : ValidatedResponse {

    override fun validate() {
        notifications = parsedNotifications.filterNotNull()
    }

    @field:SerializedName("notifications")
    private val parsedNotifications: List<Notification> = emptyList()

    @field:Transient
    var notifications: List<Notification> = emptyList()
        private set
}
