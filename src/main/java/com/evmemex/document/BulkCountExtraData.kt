/*
 * Records how many documents the held set contains under the tracking count key of a mutable map.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier.ExtraData

class BulkCountExtraData(
    private val list: Set<Document>
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(map: MutableMap<String, Any>) {
        // Replaces any earlier count entry; an empty set records 0.
        map[ExtraData.COUNT.trackingValue] = list.size
    }
}
