/*
 * Tracking element named "network" whose mapping adds nothing to the given map.
 */
package com.evmemex.network.response

import com.evmemex.tracking.TrackingElementObject

object NetworkTrackingObject : TrackingElementObject {
    override val name = "network"

    override val dataMapping: (MutableMap<String, Any>) -> Unit = {
        // adds no data
    }
}
