/*
 * Writes the tapped target under TARGET's tracking value; a null target leaves the event data
 * unchanged.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.ExtraData.TARGET

internal class TrackingActionTappedMapping(private val target: String?) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        target?.let { data[TARGET.trackingValue] = it }
    }
}
