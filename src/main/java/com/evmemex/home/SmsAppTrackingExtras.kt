/*
 * Puts the chosen SMS app's package name into a tracking extras map under the SMS-app-id key,
 * replacing any earlier value.
 */
package com.evmemex.home

import android.content.ComponentName
import com.evmemex.tracking.InputIdentifier

internal class SmsAppTrackingExtras(private val app: ComponentName) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction.put(InputIdentifier.ExtraData.SMS_APP_ID.trackingValue, app.packageName)
    }
}
