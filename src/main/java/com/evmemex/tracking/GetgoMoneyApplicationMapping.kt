/*
 * Adds the variant key to the property map only when it is non-null; otherwise it changes nothing.
 */
package com.evmemex.tracking

internal class GetgoMoneyApplicationMapping(
    private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        variantKey?.let { properties["variant_key"] = it }
    }

}
