/*
 * Maps the deposit-removal dialog answer to a button-tap tracking event: confirming tracks the
 * remove-deposit button, declining tracks the keep-payments button.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object DepositRemovalTracking : (Boolean) -> TrackingElementAction {
    override fun invoke(confirmed: Boolean) = when(confirmed) {
        true -> TrackingAction.ButtonTapped(Button.DEPOSIT_DIALOG_YES_REMOVE_DEPOSIT_REQUEST)
        false -> TrackingAction.ButtonTapped(Button.DEPOSIT_DIALOG_NO_KEEP_PAYMENTS_ON)
    }
}
