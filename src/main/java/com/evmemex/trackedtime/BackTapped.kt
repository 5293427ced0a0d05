/*
 * Turns a back click into a tracking event naming the back button.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object BackTapped : Function1<Unit, TrackingAction.ButtonTapped> {
    override fun invoke(click: Unit): TrackingAction.ButtonTapped = TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)
}
