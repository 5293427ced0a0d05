/*
 * Turns a tapped profile tab into a tab-tapped tracking action named by the tab's tracking value.
 */
package com.evmemex.client

import com.evmemex.tracking.TrackingAction

internal object TabTapMapper : (ClientProfile.Tab) -> TrackingAction.TabTapped {
    override operator fun invoke(tab: ClientProfile.Tab): TrackingAction.TabTapped =
        TrackingAction.TabTapped(tab.trackingIdentifier.trackingValue)
}
