/*
 * Builds the PendingIntent that a notification uses for its body, its dismissal or one of its
 * action buttons, aimed at NotificationActionReceiver. The action type chooses both the intent
 * action and the deep-link URI. An ActionDetail extra carries the account, tracking and in-app
 * notification IDs through to the receiver.
 */
@file:JvmName("NotificationActionReceiverKt")

package com.evmemex.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri

import com.evmemex.App

import kotlin.collections.getOrNull

fun VisiblePush.pendingIntentFor(type: NotificationActionReceiver.ActionType): PendingIntent {
    val intent = Intent(App.INSTANCE, NotificationActionReceiver::class.java)
    intent.action = when (type) {
        NotificationActionReceiver.ActionType.DELETE -> Intent.ACTION_DELETE
        else -> Intent.ACTION_VIEW
    }
    // Intents for different accounts with the same link are distinct under Intent.filterEquals.
    // Because of this, FLAG_UPDATE_CURRENT with request code 0 does not replace another account's
    // PendingIntent.
    intent.addCategory("account_id:$accountId")

    val link = when (type) {
        NotificationActionReceiver.ActionType.ACTION_0 -> actions?.getOrNull(0)?.actionUrl?.toString()
        NotificationActionReceiver.ActionType.ACTION_1 -> actions?.getOrNull(1)?.actionUrl?.toString()
        NotificationActionReceiver.ActionType.ACTION_2 -> actions?.getOrNull(2)?.actionUrl?.toString()
        NotificationActionReceiver.ActionType.CONTENT -> actionUrl?.toString()
        NotificationActionReceiver.ActionType.DELETE -> "i2g://delete/${id}"
    }
            ?: throw IllegalArgumentException("DeepLink not found for action type: $type")

    intent.data = Uri.parse(link)

    intent.putExtra("extra_action_detail",
            NotificationActionReceiver.ActionDetail(accountId.orEmpty(), trackingIdentifier.orEmpty(), type, inAppNotificationId))

    return PendingIntent.getBroadcast(App.INSTANCE, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
