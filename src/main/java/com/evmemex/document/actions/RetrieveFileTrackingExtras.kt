/*
 * Marks a tracking event's extras as concerning an attachment by setting the IS_ATTACHMENT key to
 * true, which overwrites any earlier value.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier.ExtraData

internal object RetrieveFileTrackingExtras : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[ExtraData.IS_ATTACHMENT.trackingValue] = true
    }
}
