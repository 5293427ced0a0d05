/*
 * Writes the captured package name into a tracking map under the messaging app id key.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier

internal class MessagingAppExtraData(private val packageName: String) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue] = packageName
    }
}
