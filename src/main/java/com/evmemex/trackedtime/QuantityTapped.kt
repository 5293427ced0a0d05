/*
 * Turns a quantity toggle into a tracking event for the quantity button; the nullable checked
 * value is ignored.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object QuantityTapped : Function1<Boolean?, TrackingAction.ButtonTapped> {
    override fun invoke(checked: Boolean?): TrackingAction.ButtonTapped = TrackingAction.ButtonTapped(InputIdentifier.Button.QUANTITY)
}
