/*
 * Maps a tapped tab to a TabTapped tracking action carrying that tab's tracking identifier.
 */
package com.evmemex.items

import com.evmemex.tracking.TrackingAction

internal object TabTappedMapper : (BillableItemsList.Tabs) -> TrackingAction.TabTapped {
    override fun invoke(tab: BillableItemsList.Tabs): TrackingAction.TabTapped =
        TrackingAction.TabTapped(tab.trackingIdentifier)
}
