/*
 * Writes a fixed size-limit error string under the error-message key, replacing any existing
 * value. RetrieveFileErrorHandler passes it as its extra-data mapping.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier

internal object AttachmentSizeLimitTracker : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.ERROR_MESSAGE.trackingValue] = "attachment_size_limit_exceeded"
    }
}
