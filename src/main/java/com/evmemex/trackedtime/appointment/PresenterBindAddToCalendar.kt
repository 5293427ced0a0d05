/*
 * Turns a tap on the add-to-calendar button into a button-tapped tracking action, and ignores the
 * Unit input.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

private val PresenterBindAddToCalendar: (Unit) -> TrackingElementAction = { _: Unit ->
    // Tracking
    TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_TO_CALENDAR)
}
