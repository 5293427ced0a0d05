/*
 * Turns a VisiblePush into a system notification for its account and reports every receipt, tap
 * and dismissal to tracking. showPushNotification checks the account, then the foreground, then
 * the channel, stopping at the first failure, and only then builds and posts. An ActionDetail
 * taken from an opening intent, or passed in directly, goes to trackNotificationAction. Cancelling
 * rebuilds each topic's channel id for the current account and matches it against the tags of the
 * shown notifications.
 */
package com.evmemex.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.App
import com.evmemex.Session
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountId
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.jobs.R
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.providers.TrackingObjectProvider

/**
 * Shows the app's visible pushes, one channel per account and topic, and tracks what happens to
 * them. Notifications are tagged with their channel id, so an account's notifications can be
 * cancelled together.
 */
object NotificationHelper {

    /**
     * Both dependencies are resolved on first access, not when the object is initialized.
     */
    private val tracking: Tracking by LazyInjector.instance()
    private val trackingObjectProvider: TrackingObjectProvider by LazyInjector.instance()

    /**
     * A getter, so the system service is looked up again on each access.
     */
    private val notificationManager: NotificationManager
        get() = App.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A push for an account not on the device, for the account in use while the app is visible,
     * or for a disabled channel is not shown; each case is tracked with its reason.
     */
    fun showPushNotification(data: VisiblePush) {
        val accountId = data.accountId
        // A null account id and an id with no account on the device are tracked the same way.
        if (accountId == null || AccountManagerHelper.getAccount(accountId) == AccountManagerHelper.NO_ACCOUNT) {
            trackReceived(data, TrackingAction.Received.FailedReason.ACCOUNT_NOT_ON_DEVICE)
            return
        }
        // Only pushes for the account in use are held back while an activity is visible; pushes
        // for other accounts still show.
        if (ActivityLifecycleHelper.anyActivityVisible && accountId == Session.currentAccount.accountId) {
            trackReceived(data, TrackingAction.Received.FailedReason.APP_FOREGROUND)
            return
        }

        // A null topic is looked up as an empty identifier.
        val topic = NotificationTopic.fromIdentifier(data.topic.orEmpty())
        val channelId = topic.channelIdForAccountId(accountId)
        // This runs before the builder, so that on O and later the channel exists by the time
        // notify posts to it.
        if (!ensureChannel(topic, channelId)) {
            trackReceived(data, TrackingAction.Received.FailedReason.CHANNEL_DISABLED)
            return
        }

        val builder = NotificationCompat.Builder(App.INSTANCE, channelId)
            .setSmallIcon(R.drawable.ic_app_notification)
            .setContentTitle(data.title)
            .setContentText(data.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.text))
            .setPriority(topic.priority)
            .setVisibility(topic.lockScreenVisibility)
            .setAutoCancel(true)
            .setContentIntent(data.pendingIntentFor(NotificationActionReceiver.ActionType.CONTENT))
            .setDeleteIntent(data.pendingIntentFor(NotificationActionReceiver.ActionType.DELETE))
        // longArrayOf(0L) is a vibration pattern of a single zero entry, and it is set only for
        // topics without vibration.
        if (!topic.hasVibration) {
            builder.setVibrate(longArrayOf(0L))
        }
        // The group key is the channel id, so one account's notifications for one topic group
        // together.
        if (topic.groupingEnabled) {
            builder.setGroup(channelId)
        }
        val actionTypes = listOf(
            NotificationActionReceiver.ActionType.ACTION_0,
            NotificationActionReceiver.ActionType.ACTION_1,
            NotificationActionReceiver.ActionType.ACTION_2
        )
        // At most three actions become buttons, mapped by index to ACTION_0, ACTION_1 and
        // ACTION_2; e.g. four actions give three buttons and the fourth is dropped, and null
        // actions give none.
        data.actions.orEmpty().take(actionTypes.size).forEachIndexed { index, action ->
            builder.addAction(0, action.label, data.pendingIntentFor(actionTypes[index]))
        }

        // The tag is the channel id and the numeric id is the hash code of data.id, or of
        // inAppNotificationId when data.id is null; a push with the same tag and id replaces the
        // one already shown.
        notificationManager.notify(channelId, (data.id ?: data.inAppNotificationId).hashCode(), builder.build())
        // A null reason makes the event Received(true, null), meaning the notification was shown.
        trackReceived(data, null)
    }

    /**
     * Tracks an intent that opened the app from a notification; other intents are ignored.
     */
    fun trackNotification(intent: Intent) {
        (intent.getSerializableExtra("extra_action_detail") as? NotificationActionReceiver.ActionDetail)?.let {
            // Only extras that are an ActionDetail reach here; anything else makes the safe cast
            // yield null, and nothing is tracked.
            trackNotificationAction(it)
        }
    }

    fun trackNotificationAction(actionDetail: NotificationActionReceiver.ActionDetail) {
        // DELETE is tracked as a dismissal; every other type is tracked as a tap named by the
        // lower-cased enum name, e.g. ACTION_0 becomes "action_0".
        val action: TrackingElementAction = when (actionDetail.actionType) {
            NotificationActionReceiver.ActionType.DELETE -> TrackingAction.Dismissed()
            else -> TrackingAction.Tapped(actionDetail.actionType.name.lowercase())
        }
        tracking.track(
            TrackingEvent.eventFor(
                TrackingObject.Notification(TrackingObject.Notification.Type.PUSH, actionDetail.trackingIdentifier),
                action = action
            )
        )
    }

    /**
     * Cancels every notification shown on a channel of the account in use.
     */
    fun cancelAllTopicNotificationsForCurrentUser() {
        val accountId = Session.currentAccount.accountId
        // Rebuilding every topic's channel id for the current account limits cancelling to that
        // account's notifications.
        val channelIds = NotificationTopic.values().map { it.channelIdForAccountId(accountId) }
        notificationManager.activeNotifications
            .filter { it.tag in channelIds }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    /**
     * Creates the channel when missing; false when notifications or the channel are turned off.
     */
    private fun ensureChannel(topic: NotificationTopic, channelId: String): Boolean {
        // When notifications are turned off for the whole app, this returns false on every
        // version, before the channel is checked.
        if (!NotificationManagerCompat.from(App.INSTANCE).areNotificationsEnabled()) return false
        // Before O there are no channels, so enabled notifications are enough to post.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        // An existing channel is returned as it is; apply runs only when a new channel is created,
        // so later changes to a topic's flags do not reach channels that already exist.
        val channel = notificationManager.getNotificationChannel(channelId)
            ?: NotificationChannel(channelId, topic.label.toString(), topic.importance).apply {
                enableVibration(topic.hasVibration)
                setShowBadge(topic.hasBadge)
                lockscreenVisibility = topic.lockScreenVisibility
                notificationManager.createNotificationChannel(this)
            }
        // A channel set to IMPORTANCE_NONE is blocked, so it counts as disabled.
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun trackReceived(data: VisiblePush, failedReason: TrackingAction.Received.FailedReason?) {
        // The success flag is true exactly when no failure reason is given.
        tracking.track(
            TrackingEvent.eventFor(
                trackingObjectProvider.toTrackingObject(data),
                action = TrackingAction.Received(failedReason == null, failedReason)
            )
        )
    }
}
