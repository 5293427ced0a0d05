/*
 * Turns each Unit emission into a new tracking action for a tap on the back button, building a
 * fresh object on every call.
 */
package com.evmemex.invoice

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import kotlin.Unit

object PresenterBackTapMapper : (Unit) -> TrackingAction.ButtonTapped {

    override fun invoke(unit: Unit): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)
    }
}
