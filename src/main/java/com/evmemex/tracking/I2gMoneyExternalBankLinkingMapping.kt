/*
 * Adds the variant key to the property map only when it is non-null; otherwise it leaves the map
 * as it was.
 */
package com.evmemex.tracking

internal class I2gMoneyExternalBankLinkingMapping(
    private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        variantKey?.let { properties["variant_key"] = it }
    }

}
