/*
 * Writes the stored list position into a tracking map under the position-in-list key, replacing
 * any value already there.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier

internal class PresenterListPositionPutter(
        private val listPosition: Int
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map.put(InputIdentifier.List.POSITION_IN_LIST.trackingValue, listPosition)
    }
}
