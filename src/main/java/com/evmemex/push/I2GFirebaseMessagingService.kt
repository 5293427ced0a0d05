/*
 * Receives push tokens and messages on top of the Leanplum Firebase service. Creation installs a
 * notification customizer, and a token refresh queues UpdatePushTokenJob. Each message is first
 * passed to the superclass and then parsed into a PushPayload. Silent payloads run their action
 * URL, visible ones are shown through NotificationHelper, and messages that parse to null are
 * offered to the Braze handler. Any exception during handling is logged, not rethrown.
 */
package com.evmemex.push

import android.app.Notification
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.appboy.AppboyFirebaseMessagingService
import com.birbit.android.jobqueue.JobManager
import com.google.firebase.messaging.RemoteMessage
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.App
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.bindColor
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.jobs.R
import com.leanplum.LeanplumPushFirebaseMessagingService
import com.leanplum.LeanplumPushNotificationCustomizer
import com.leanplum.LeanplumPushService
import timber.log.Timber

class I2GFirebaseMessagingService : LeanplumPushFirebaseMessagingService() {

    // region Di

    private val jobManager by di.providerDelegate<JobManager>()

    // endregion

    override fun onCreate() {
        super.onCreate()

        // Both overloads, for compat and framework builders, set the same small icon and color; a
        // null builder is left untouched.
        LeanplumPushService.setCustomizer(object : LeanplumPushNotificationCustomizer {
            override fun customize(builder: NotificationCompat.Builder?, payload: Bundle?) {
                builder?.apply {
                    setSmallIcon(R.drawable.ic_app_notification)
                    setColor(notifColor)
                }
            }

            override fun customize(builder: Notification.Builder?, payload: Bundle?, style: Notification.Style?) {
                builder?.apply {
                    setSmallIcon(R.drawable.ic_app_notification)
                    setColor(notifColor)
                }
            }
        })
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Queued in the background so the token callback returns without waiting for the job to
        // run.
        jobManager.addJobInBackground(UpdatePushTokenJob())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            val payload = PushPayload.fromRemoteMessage(remoteMessage)
            // A null payload means PushPayload could not read the message as one of this app's
            // pushes.
            if (payload != null) {
                when (payload) {
                    is SilentPush -> handleSilentPush(payload)
                    is VisiblePush -> handleVisiblePush(payload)
                }
            } else if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(App.INSTANCE, remoteMessage)) {
                Timber.w("Push notification is neither from I2G or Braze. Skipping it.")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while processing push notification")
        }
    }

    /**
     * Silent pushes are only processed once the app has been launched by the user.
     */
    private fun handleSilentPush(data: SilentPush) {
        if (!ActivityLifecycleHelper.appWasEverVisible) {
            Timber.d("App was never launched by the user, skipping this message")
        } else if (isForCurrentUser(data)) {
            Timber.d("Executing silent push for: ${data.actionUrl}")
            // A null actionUrl is skipped without any further action after the log line.
            data.actionUrl?.executeAction(true)
        } else {
            Timber.i("Push message is not for us, skipping it")
        }
    }

    private fun handleVisiblePush(data: VisiblePush) {
        NotificationHelper.showPushNotification(data)
    }

    /**
     * Account ids must match. A null userId addresses every user of that account; otherwise it
     * must equal the current user. Example: matching accountId with userId null gives true.
     */
    private fun isForCurrentUser(payload: PushPayload): Boolean =
        payload.accountId == Session.currentAccount.accountId
            && (payload.userId == null || payload.userId == Session.currentAccount.userId)

    private val notifColor by bindColor(R.color.blueColor)
}
