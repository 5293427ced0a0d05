/*
 * Puts the entity's list position into a tracking attribute map under the list-position key.
 */
package com.evmemex.notifications

import com.evmemex.tracking.InputIdentifier
import com.evmemex.uipattern.EntityToBeDeleted

internal class TrackDeletedPosition(private val entity: EntityToBeDeleted) : Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        // A null position leaves the map untouched; an existing value under that key is
        // overwritten.
        entity.listPosition?.let { trackAction[InputIdentifier.List.POSITION_IN_LIST.trackingValue] = it }
    }
}
