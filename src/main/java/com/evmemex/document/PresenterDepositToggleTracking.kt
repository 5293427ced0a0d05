/*
 * Turns each deposit settings toggle change into a toggle-tap tracking action that carries the new
 * checked value.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object PresenterDepositToggleTracking : Function1<Boolean, TrackingAction.ToggleTapped> {
    override fun invoke(checked: Boolean): TrackingAction.ToggleTapped {
        return TrackingAction.ToggleTapped(InputIdentifier.Toggle.DEPOSIT_SETTINGS, checked)
    }
}
