/*
 * Turns a notes toggle into a tracking event for the notes button and ignores the checked value.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object NotesTapped : Function1<Boolean, TrackingAction.ButtonTapped> {
    override fun invoke(checked: Boolean): TrackingAction.ButtonTapped = TrackingAction.ButtonTapped(InputIdentifier.Button.NOTES)
}
