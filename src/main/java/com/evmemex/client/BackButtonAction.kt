/*
 * Maps a Unit event to a tracking action for a tap on the BACK button, so every call yields the
 * same action.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object BackButtonAction : (Unit) -> TrackingAction.ButtonTapped {
    override operator fun invoke(_any: Unit): TrackingAction.ButtonTapped =
        TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)
}
