package com.evmemex.items

import com.evmemex.tracking.TrackingAction

/**
 * Turns the tapped tab into a tracking event carrying its trackingIdentifier.
 */
internal object TabTappedMapper : (BillableItemsList.Tabs) -> TrackingAction.TabTapped {
    override fun invoke(it: BillableItemsList.Tabs): TrackingAction.TabTapped =
        TrackingAction.TabTapped(it.trackingIdentifier)
}
