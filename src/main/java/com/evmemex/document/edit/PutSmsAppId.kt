/*
 * Records the chosen SMS app's package name in a tracking extra-data map.
 */
package com.evmemex.document.edit

import android.content.ComponentName
import com.evmemex.tracking.InputIdentifier

class PutSmsAppId(private val app: ComponentName) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        // put replaces any earlier value under this key.
        map.put(InputIdentifier.ExtraData.SMS_APP_ID.trackingValue, app.packageName)
    }
}
