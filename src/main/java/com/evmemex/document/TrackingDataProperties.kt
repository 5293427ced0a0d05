/*
 * Writes the three change flags into a mutable property map under fixed keys, overwriting any
 * values already stored there.
 */
package com.evmemex.document

internal class TrackingDataProperties constructor(private val data: EditTaxDetails.TrackingData
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["tax_property_type_changed"] = data.taxTypeChange
        properties["tax_standard_rate_changed"] = data.defaultRateChanged
        properties["other_rates_changed"] = data.otherRateChanged
    }
}
