/*
 * Builds a tab-tapped tracking action from the identifier of the tab at the given index in
 * CompanyProfile2.tabs.
 */
package com.evmemex.settings

import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

private object TabTrackable : (Int) -> TrackingElementAction {
    override fun invoke(index: Int): TrackingElementAction {
        return TrackingAction.TabTapped(CompanyProfile2.tabs[index].identifier)
    }
}
