/*
 * Maps the user's answer in a deposit dialog to a tracking event: true records the add-on-invoice
 * button, false the not-now button.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object SaveShouldSkipOtherDialogAction : (Boolean) -> TrackingElementAction {
    override fun invoke(t: Boolean) = when (t) {
        true -> TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_ADD_ON_INVOICE)
        else -> TrackingAction.ButtonTapped(InputIdentifier.Button.NOT_NOW)
    }
}
