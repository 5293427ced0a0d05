/*
 * Writes the chosen SMS app's package name into a tracking extras map, replacing any earlier value
 * under that key.
 */
package com.evmemex.statement

import android.content.ComponentName

import com.evmemex.tracking.InputIdentifier

class SmsAppExtraSetter(private val app: ComponentName) : (MutableMap<String, Any>) -> Unit {
    override
    fun invoke(map: MutableMap<String, Any>) {
        map.put(InputIdentifier.ExtraData.SMS_APP_ID.trackingValue, app.packageName)
    }
}
