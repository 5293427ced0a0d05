/*
 * Writes the chosen messaging app's package name into a tracking extras map, replacing any earlier
 * value under that key.
 */
package com.evmemex.statement

import android.content.ComponentName

import com.evmemex.tracking.InputIdentifier

class MessagingAppExtraSetter(private val app: ComponentName) : (MutableMap<String, Any>) -> Unit {
    override
    fun invoke(map: MutableMap<String, Any>) {
        map.put(InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue, app.packageName)
    }
}
