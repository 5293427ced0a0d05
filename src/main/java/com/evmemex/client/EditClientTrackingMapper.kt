/*
 * Maps any focus field to an EDIT_CLIENT button-tap tracking action, so which field was chosen
 * never changes the result.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object EditClientTrackingMapper : (EditClient.Controller.FocusField) -> TrackingAction.ButtonTapped {
    override fun invoke(field: EditClient.Controller.FocusField) =
            TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT_CLIENT)
}
