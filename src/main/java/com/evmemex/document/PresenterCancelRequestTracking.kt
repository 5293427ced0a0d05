/*
 * Turns each cancel click, carried as Unit, into the same button-tap tracking action for the
 * deposit cancel button.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object PresenterCancelRequestTracking : Function1<Unit, TrackingAction.ButtonTapped> {
    override fun invoke(click: Unit): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(
            InputIdentifier.Button.DEPOSIT_CANCEL
        )
    }
}
