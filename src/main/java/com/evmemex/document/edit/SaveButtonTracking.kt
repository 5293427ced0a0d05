/*
 * Turns any AfterSave value into a tracking action for a tap on the save button, without reading
 * that value.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object SaveButtonTracking : (AfterSave) -> TrackingAction {

    override fun invoke(save: AfterSave): TrackingAction =
        TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE)
}
