/*
 * Parses Firebase data messages into typed push payloads. fromRemoteMessage requires the source
 * key "i2g" and picks SilentPush or VisiblePush from notification_type. It then deserializes the
 * whole data map through the injected Serializer into that subclass, which inherits its shared
 * fields from this base. An unknown source or type, or any parse exception, yields null, so
 * callers only need a null check.
 */
package com.evmemex.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.annotations.SerializedName
import com.evmemex.Serializer
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import timber.log.Timber

/**
 * Fields are filled by deserialization under their SerializedName keys; private setters keep them
 * read-only elsewhere.
 */
abstract class PushPayload {
    @SerializedName(value = "id") var id: String? = null
        private set
    @SerializedName(value = "account_id") var accountId: String? = null
        private set
    @SerializedName(value = "user_id") var userId: String? = null
        private set
    @SerializedName(value = "action_url") var actionUrl: DeepLink? = null
        private set

    companion object {

        private val SERIALIZER: Serializer by LazyInjector.instance()

        fun fromRemoteMessage(remoteMessage: RemoteMessage): PushPayload? {
            return try {
                // Messages with a missing or different source are treated as coming from another
                // sender and are ignored.
                when (remoteMessage.data["source"]) {
                    "i2g" -> when (remoteMessage.data["notification_type"]) {
                        "silent" -> SERIALIZER.deserialize<SilentPush>(remoteMessage.data, SilentPush::class.java)
                        "visible" -> SERIALIZER.deserialize<VisiblePush>(remoteMessage.data, VisiblePush::class.java)
                        else -> {
                            Timber.w("Unknown type of push: ${remoteMessage.data["notification_type"]}")
                            null
                        }
                    }
                    else -> {
                        Timber.d("Ignoring push message not for us (source key not valid: ${remoteMessage.data["source"]})")
                        null
                    }
                }
            } catch (e: Exception) {
                // The full data map is logged so that malformed payloads can be diagnosed.
                Timber.e(e, "Unable to parse push data payload: ${remoteMessage.data.entries.joinToString { "[${it.key}: ${it.value}]" }}")
                null
            }
        }
    }
}
