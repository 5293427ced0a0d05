/*
 * Puts the list position given at construction into a tracking map under the position-in-list key.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier

class BindEditDocPositionTracking(private val listPosition: Int) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.List.POSITION_IN_LIST.trackingValue] = listPosition
    }
}
