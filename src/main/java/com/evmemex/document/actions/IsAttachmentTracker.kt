/*
 * Writes false under the is-attachment key, overwriting any earlier value in the map.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier

internal object IsAttachmentTracker : (MutableMap<String, Any>) -> Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        map[InputIdentifier.ExtraData.IS_ATTACHMENT.trackingValue] = false
    }
}
