/*
 * Maps the user's answer in the deposit dialog to a tracking action: true records a tap on the yes
 * button and false a tap on the no button.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object DepositDialogTracking : (Boolean) -> TrackingElementAction {

    override fun invoke(save: Boolean): TrackingElementAction =
        if (save)
            TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_YES)
        else
            TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_DIALOG_NO)
}
