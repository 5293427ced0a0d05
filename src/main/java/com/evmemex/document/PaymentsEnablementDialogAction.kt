/*
 * Maps the user's answer in the deposit dialog to a tracking event: true records the
 * accept-online-payments button, false the no-thanks button.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object PaymentsEnablementDialogAction : (Boolean) -> TrackingElementAction {
    override fun invoke(t: Boolean) = when (t) {
        true -> TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_ACCEPT_ONLINE_PAYMENTS)
        else -> TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_NO_THANKS)
    }
}
