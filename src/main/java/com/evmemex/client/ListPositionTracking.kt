/*
 * Writes a fixed list position into a tracking data map under the position-in-list key, replacing
 * any earlier value there.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier

internal class ListPositionTracking(
    private val listPosition: Int,
) : (MutableMap<String, Any>) -> Unit {
    override operator fun invoke(data: MutableMap<String, Any>): Unit =
        run {
            data[InputIdentifier.List.POSITION_IN_LIST.trackingValue] = listPosition
        }
}
