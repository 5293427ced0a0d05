/*
 * Sets insights_hub to true in the tracking context data, overwriting any earlier value.
 */
package com.evmemex.home

internal object InsightsHubTracker : (MutableMap<String, Any>) -> Unit {
    override fun invoke(contextData: MutableMap<String, Any>) {
        contextData["insights_hub"] = true
    }
}
