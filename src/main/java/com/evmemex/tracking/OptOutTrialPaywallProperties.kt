/*
 * Merges the fixed property map into each event map, replacing entries that have matching keys.
 */
package com.evmemex.tracking

internal class OptOutTrialPaywallProperties(
    private val properties: Map<String, Any>
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        props.putAll(properties)
    }

}
