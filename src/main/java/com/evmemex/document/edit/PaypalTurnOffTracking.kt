/*
 * Turns each button of the PayPal turn-off dialog into a button-tapped tracking event: negative
 * maps to the this-one identifier, positive to the global one, neutral to cancel.
 */
package com.evmemex.document.edit

import com.evmemex.dialog.DialogButton
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object PaypalTurnOffTracking : (DialogButton) -> TrackingElementAction {
    /**
     * The when has no else branch, so adding a DialogButton value breaks compilation here until it
     * is mapped.
     */
    override fun invoke(button: DialogButton): TrackingElementAction = when (button) {
        DialogButton.NEGATIVE -> TrackingAction.ButtonTapped(InputIdentifier.Button.TURN_OFF_PAYPAL_THIS_ONE)
        DialogButton.POSITIVE -> TrackingAction.ButtonTapped(InputIdentifier.Button.TURN_OFF_PAYPAL_GLOBALLY)
        DialogButton.NEUTRAL -> TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
    }
}
