/*
 * Defines the notification channels the app posts to, each carrying the settings used to build a
 * channel or notification: importance, priority, vibration, badge, lock-screen visibility and
 * grouping. Channel ids are scoped per account by joining the account id with the topic
 * identifier. Incoming topic strings are mapped back to a topic.
 */
package com.evmemex.push

import android.annotation.SuppressLint
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

// IMPORTANT: Do not change existing identifiers since they're used by channel IDs which are used by notifications.
enum class NotificationTopic(
    val identifier: String,
    val label: CharSequence,
    val importance: Int,
    val priority: Int,
    val hasVibration: Boolean,
    val hasBadge: Boolean,
    val lockScreenVisibility: Int,
    val groupingEnabled: Boolean
) {
    /**
     * High importance and priority, with vibration and public lock-screen visibility, and its
     * notifications are grouped.
     */
    @SuppressLint("InlinedApi")
    DOCUMENT_UPDATES(
        identifier = "document_updates",
        label = StringInfo(R.string.notification_channel_document_updates_label),
        importance = NotificationManagerCompat.IMPORTANCE_HIGH,
        priority = NotificationCompat.PRIORITY_HIGH,
        hasVibration = true,
        hasBadge = true,
        lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC,
        groupingEnabled = true
    ),
    /**
     * Low importance with no vibration or grouping; also the fallback for unrecognized
     * identifiers.
     */
    @SuppressLint("InlinedApi")
    UPDATES(
        identifier = "updates",
        label = StringInfo(R.string.notification_channel_updates_label),
        importance = NotificationManagerCompat.IMPORTANCE_LOW,
        priority = NotificationCompat.PRIORITY_LOW,
        hasVibration = false,
        hasBadge = true,
        lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC,
        groupingEnabled = false
    );

    /**
     * Group notification id of this topic, derived from its ordinal so each topic gets its own.
     */
    val groupNotificationId: Int = (ordinal + 1) * 1000

    /**
     * For account "a1" and DOCUMENT_UPDATES this yields "a1_document_updates".
     */
    fun channelIdForAccountId(accountId: String) = "${accountId}_$identifier"

    companion object {
        /**
         * A missing match falls back to UPDATES rather than failing.
         */
        fun fromIdentifier(topicIdentifier: String): NotificationTopic =
            values().firstOrNull { it.identifier == topicIdentifier } ?: UPDATES
    }
}
