/*
 * Writes a fixed count-limit error string under the error-message key of a tracking extra-data
 * map, replacing any value already stored there.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier

internal object AttachmentCountLimitTracker : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.ERROR_MESSAGE.trackingValue] = "attachment_count_limit_exceeded"
    }
}
