/*
 * Sets "variant_key" in the event properties only when a variant key was given.
 */
package com.evmemex.tracking

internal class PlaidVariantProperties(private val variantKey: String?)
    : (MutableMap<String, Any>) -> Unit{

    override fun invoke(props: MutableMap<String, Any>) {
        variantKey?.let { props["variant_key"] = it }
    }
}
