/*
 * Turns the user's answer to the update prompt into a button-tap tracking action: true records the
 * deposit-dialog yes button, and false records dismiss.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object EditDocumentClientPresenterCheckAndUpdateClient1PromptStream12 : Function1<Boolean, TrackingAction.ButtonTapped> {
    override fun invoke(userChoseToUpdate: Boolean) = TrackingAction.ButtonTapped(if (userChoseToUpdate) InputIdentifier.Button.DEPOSIT_DIALOG_YES else InputIdentifier.Button.DISMISS)
}
