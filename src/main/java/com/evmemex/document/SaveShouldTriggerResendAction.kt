/*
 * Produces the tracking event for the deposit dialog's got-it button, whatever the Unit input.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

import kotlin.Unit

internal object SaveShouldTriggerResendAction : (Unit) -> TrackingAction.ButtonTapped {
    override fun invoke(t: Unit) =
        TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_GOT_IT)
}
