/*
 * Payload for notification_type "visible", adding displayable content to the base fields. That
 * content is a topic string, a title, a text, labeled actions each with its own deep link, an
 * in-app notification id and a tracking identifier. Gson fills all of these from the message's
 * data keys, and they are read-only outside deserialization. Action equality and hashing use the
 * label and the action URL.
 */
package com.evmemex.push

import com.google.gson.annotations.SerializedName
import com.evmemex.deeplink.DeepLink
import com.evmemex.tracking.Trackable

class VisiblePush : PushPayload(), Trackable {
    @SerializedName(value = "topic") var topic: String? = null
        private set
    @SerializedName(value = "title") var title: String? = null
        private set
    @SerializedName(value = "text") var text: String? = null
        private set
    @SerializedName(value = "actions") var actions: List<Action>? = null
        private set
    @SerializedName(value = "notification_id") var inAppNotificationId: String? = null
        private set
    @SerializedName(value = "tracking_identifier") var trackingIdentifier: String? = null
        private set

    class Action {
        @SerializedName(value = "label") var label: String? = null
            private set
        @SerializedName(value = "action_url") var actionUrl: DeepLink? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (label != other.label) return false
            if (actionUrl != other.actionUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode gives 0 for null, so actions with missing fields still
            // hash consistently with equals.
            var result = label.hashCode()
            result = 31 * result + actionUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Action(label=$label, actionUrl=$actionUrl)"
        }
    }
}
