/*
 * Maps any menu id to the quick-sale button tap tracking action, and the id itself is ignored.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object QuickSaleTrackingAction : (Int) -> TrackingAction.ButtonTapped {
    override fun invoke(idParam: Int): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_QUICKSALE)
    }
}
