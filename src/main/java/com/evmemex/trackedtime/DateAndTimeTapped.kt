/*
 * Turns a date-and-time toggle into a tracking event for that button; the checked value is
 * ignored.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object DateAndTimeTapped : Function1<Boolean, TrackingAction.ButtonTapped> {
    override fun invoke(checked: Boolean): TrackingAction.ButtonTapped = TrackingAction.ButtonTapped(InputIdentifier.Button.DATE_AND_TIME)
}
