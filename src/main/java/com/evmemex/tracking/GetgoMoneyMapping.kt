/*
 * Writes the variant key into the property map when present, and leaves the map untouched
 * otherwise.
 */
package com.evmemex.tracking

internal class GetgoMoneyMapping(
    private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        variantKey?.let { properties["variant_key"] = it }
    }

}
