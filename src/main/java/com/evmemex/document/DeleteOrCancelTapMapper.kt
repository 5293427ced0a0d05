/*
 * Picks the tracked button for a tap from the isNew flag.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object DeleteOrCancelTapMapper : (Boolean) -> TrackingElementAction {
    override fun invoke(isNew: Boolean): TrackingElementAction {
        // isNew = true yields a DELETE tap, false yields a CANCEL tap.
        return if (isNew) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
        } else {
            TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
        }
    }
}
