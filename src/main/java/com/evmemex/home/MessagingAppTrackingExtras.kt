/*
 * Puts the chosen messaging app's package name into a tracking extras map under the
 * messaging-app-id key, replacing any earlier value. AppChooserHandler passes it as extra data.
 */
package com.evmemex.home

import android.content.ComponentName
import com.evmemex.tracking.InputIdentifier

internal class MessagingAppTrackingExtras(private val app: ComponentName) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue] = app.packageName
    }
}
