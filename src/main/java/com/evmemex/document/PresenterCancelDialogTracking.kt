/*
 * Turns the boolean answer from the deposit dialog into a button-tap tracking action.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object PresenterCancelDialogTracking : Function1<Boolean, TrackingElementAction> {
    override fun invoke(confirmed: Boolean): TrackingElementAction {
        // True records a tap on the dialog's yes button, and false records a tap on its no button.
        return if (confirmed)
            TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_YES) else
            TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_NO)
    }
}
