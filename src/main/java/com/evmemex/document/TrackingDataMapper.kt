/*
 * Turns tracking data into a function that writes its change flags into a property map.
 */
package com.evmemex.document

internal object TrackingDataMapper : ((EditTaxDetails.TrackingData) -> ((MutableMap<String, Any?>) -> Unit)) {
    override fun invoke(data: EditTaxDetails.TrackingData): (MutableMap<String, Any?>) -> Unit = TrackingDataProperties(data)
}
