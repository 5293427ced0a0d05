/*
 * Gson body carrying only a notification state under the "state" key.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Notification

data class NotificationPayload (
    @SerializedName(value = "state")
    val state: Notification.State
)
