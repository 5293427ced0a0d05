/*
 * Builds, for a given filter, a FilterTrackingDataWriter that adds that filter's tracking
 * identifier to an extra-data map.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentFiltering

object FilterTrackingDataFactory: Function1<DocumentFiltering, Function1<MutableMap<String, Any>, Unit>> {
    override fun invoke(filter: DocumentFiltering): Function1<MutableMap<String, Any>, Unit> {
        return FilterTrackingDataWriter(filter)
    }

}
