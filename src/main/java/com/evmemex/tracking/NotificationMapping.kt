/*
 * Describes a notification event with its type, identifier, action URL and state.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.Notification

internal class NotificationMapping(
    private val type: TrackingObject.Notification.Type,
    private val identifier: String?,
    private val actionUrl: String?,
    private val state: Notification.State?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["type"] = type.trackingValue
        properties["notification_identifier"] = identifier
        properties["action_url"] = actionUrl
        // The state is recorded by its name property; missing values are still written as null
        // entries.
        properties["state"] = state?.name
    }

}
