/*
 * Turns a Unit click into a ButtonTapped tracking action for the DELETE button.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object DeleteButtonTapMapper : (Unit) -> TrackingAction.ButtonTapped {
    override fun invoke(click: Unit) = TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
}
