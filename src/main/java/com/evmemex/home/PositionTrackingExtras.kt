/*
 * Puts a list position into a tracking extras map under the position-in-list key, replacing any
 * earlier value there.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier

internal class PositionTrackingExtras(private val position: Int) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction.put(InputIdentifier.List.POSITION_IN_LIST.trackingValue, position)
    }
}
