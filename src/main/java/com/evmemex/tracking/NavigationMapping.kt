/*
 * Marks an event as coming from navigation with a fixed screen name and, when supplied, the
 * variant key's tracking value.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.VariantKey

internal class NavigationMapping(
    private val variantKey: VariantKey?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["screen_name"] = "navigation"
        variantKey?.let { properties["variant_key"] = it.trackingValue }
    }

}
