/*
 * Copies all given properties into the event map, overwriting any keys already present there.
 */
package com.evmemex.tracking

internal class OptOutTrialPaywallNativeProperties(
    private val properties: Map<String, Any>
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        props.putAll(properties)
    }

}
