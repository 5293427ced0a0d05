/*
 * Carries which notification action was taken, for which account and tracking identifier, with an
 * optional in-app notification id. It is Serializable and Trackable. Its equals, hashCode and
 * toString are written by hand over all four fields, matching data class behaviour.
 */
package com.evmemex.push

import com.evmemex.tracking.Trackable
import java.io.Serializable

class NotificationActionDetail(
    val accountId: String,
    val trackingIdentifier: String,
    val actionType: NotificationActionType,
    val inAppNotificationId: String?
) : Trackable, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationActionDetail) return false

        if (accountId != other.accountId) return false
        if (trackingIdentifier != other.trackingIdentifier) return false
        if (actionType != other.actionType) return false
        if (inAppNotificationId != other.inAppNotificationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + trackingIdentifier.hashCode()
        result = 31 * result + actionType.hashCode()
        // A null inAppNotificationId contributes 0, which keeps this consistent with equals, where
        // two nulls count as equal.
        result = 31 * result + (inAppNotificationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationActionDetail(accountId=$accountId, trackingIdentifier=$trackingIdentifier, actionType=$actionType, inAppNotificationId=$inAppNotificationId)"
    }

    companion object
}
