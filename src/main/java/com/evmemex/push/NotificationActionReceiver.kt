/*
 * Handles taps and dismissals on push notifications. Each broadcast must carry a serialized
 * ActionDetail under "extra_action_detail", and that detail is tracked first. A delete action
 * stops there. A view action first switches the active session account to the notification's
 * account. It then resolves the intent's data URI as a DeepLink. Unless that yields an
 * ErrorDeepLinkAction, it marks the in-app notification as seen on the server and opens
 * MainActivity with the same URI.
 */
package com.evmemex.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evmemex.Session
import com.evmemex.activity.MainActivity
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.ErrorDeepLinkAction
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.network.ApiManager
import com.evmemex.tracking.Trackable

import java.io.Serializable

import kotlin.collections.listOf

import timber.log.Timber

class NotificationActionReceiver : BroadcastReceiver() {

    companion object {}

    /**
     * CONTENT is the notification body and DELETE its dismissal, while ACTION_0 to ACTION_2 are
     * the action buttons at indexes 0 to 2.
     */
    enum class ActionType {
        CONTENT, DELETE, ACTION_0, ACTION_1, ACTION_2,
    }

    /**
     * Serialized into the broadcast by pendingIntentFor. accountId and trackingIdentifier arrive
     * as empty strings when the push lacked them.
     */
    data class ActionDetail(
            val accountId: String,
            val trackingIdentifier: String,
            val actionType: ActionType,
            val inAppNotificationId: String?) : Trackable, Serializable

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra or an object of another type both become null through the safe cast, so
        // the receiver returns without tracking.
        val actionDetail = intent.getSerializableExtra("extra_action_detail") as? ActionDetail
        if (actionDetail == null) {
            Timber.w("Received an Intent without action detail :/")
            return
        }

        NotificationHelper.trackNotificationAction(actionDetail)
        when (intent.action) {
            // A dismissal needs only the tracking above, so nothing else happens.
            Intent.ACTION_DELETE -> {
                return
            }
            Intent.ACTION_VIEW -> {
                // Switch to the account the notification belongs to before handling the link
                val account = AccountManagerHelper.getAccount(actionDetail.accountId)
                if (account != AccountManagerHelper.NO_ACCOUNT) {
                    Session.setActiveAccount(account)
                    // The deep link's action is not executed here. It only decides whether
                    // MainActivity is started with the same data URI.
                    DeepLink(intent.data.toString())
                            .getAction().subscribe { action ->
                                if (action is ErrorDeepLinkAction) {
                                    Timber.e(action.exception)
                                } else {
                                    if (actionDetail.inAppNotificationId != null) {
                                        this@NotificationActionReceiver.getDI().instance<ApiManager>()
                                                .seeNotificationsByServerId(listOf(actionDetail.inAppNotificationId))
                                    }
                                    val newIntent = Intent(context, MainActivity::class.java)
                                    newIntent.action = Intent.ACTION_VIEW
                                    newIntent.data = intent.data
                                    // Needed because startActivity is called from a receiver's
                                    // context rather than an Activity.
                                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(newIntent)
                                }
                            }
                } else {
                    Timber.w("Trying to execute an action for an account we don't have: ${actionDetail.accountId}")
                }
            }
            else -> {
                Timber.w("Unknown action: ${intent.action}")
            }
        }
    }
}
