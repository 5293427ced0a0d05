/*
 * Produces the same filter-button tap tracking action for every filter value, so which filter is
 * current never changes the event.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object FilterTrackingAction : (DocumentFiltering) -> TrackingAction.ButtonTapped {
    override fun invoke(currentFilter: DocumentFiltering): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.FILTER)
    }
}
