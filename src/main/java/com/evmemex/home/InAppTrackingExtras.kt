/*
 * Runs the optional extra mapping on a tracking map, then sets in_app to false, which overrides
 * any value that mapping wrote.
 */
package com.evmemex.home

internal class InAppTrackingExtras(private val extraMapping: (MutableMap<String, Any>.() -> Unit)?)
    : (MutableMap<String, Any>) -> Unit {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        extraMapping?.invoke(trackAction)
        trackAction.put("in_app", false)
    }
}
