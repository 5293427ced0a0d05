/*
 * Turns a toggle's new on or off state into a tracking action tagged as the payment-reminders
 * toggle, passing the boolean through unchanged.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object EditDocumentClientPresenterBind15 : (Boolean) -> com.evmemex.tracking.TrackingAction.ToggleTapped {
    override fun invoke(it: Boolean): com.evmemex.tracking.TrackingAction.ToggleTapped {
        return TrackingAction.ToggleTapped(InputIdentifier.Toggle.PAYMENT_REMINDERS, it)
    }

}
