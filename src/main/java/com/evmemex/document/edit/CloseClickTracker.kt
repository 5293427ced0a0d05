/*
 * Maps every Unit click emission to a CLOSE button tap tracking action.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object CloseClickTracker : (Unit) -> TrackingAction {
    override fun invoke(click: Unit) = TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE)
}
