/*
 * Writes the held map's entry count, with null-valued entries counted too, into a tracking map
 * under the count key.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier

class DocumentListCountTracking(private val items: Map<Int, Document?>) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.COUNT.trackingValue] = items.size
    }
}
