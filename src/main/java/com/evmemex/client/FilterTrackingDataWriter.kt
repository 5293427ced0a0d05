/*
 * Writes the filter type's tracking identifier into a tracking extra-data map under the filter
 * key.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.tracking.InputIdentifier

class FilterTrackingDataWriter(private val filter: DocumentFiltering): Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(map: MutableMap<String, Any>) {
        // put replaces any value already stored under the filter key.
        map.put(InputIdentifier.ExtraData.FILTER.trackingValue, filter.filterType.trackingIdentifier)
    }
}
