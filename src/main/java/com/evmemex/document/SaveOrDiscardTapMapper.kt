/*
 * Picks the tracked button for a tap from the isEdit flag.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object SaveOrDiscardTapMapper : (Boolean) -> TrackingAction.ButtonTapped {
    override fun invoke(isEdit: Boolean): TrackingAction.ButtonTapped {
        // isEdit = true yields a SAVE tap, false yields a DISCARD tap.
        return if (isEdit) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE)
        } else {
            TrackingAction.ButtonTapped(InputIdentifier.Button.DISCARD)
        }
    }
}
