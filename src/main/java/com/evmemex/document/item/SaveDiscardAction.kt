/*
 * Turns the save/discard dialog answer into a tracked button tap: true records SAVE and false
 * records DISCARD.
 */
package com.evmemex.document.item

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object SaveDiscardAction: (Boolean) -> TrackingElementAction {
    override fun invoke(save: Boolean): TrackingElementAction =
        TrackingAction.ButtonTapped(
            if(save) InputIdentifier.Button.SAVE
            else InputIdentifier.Button.DISCARD)
}
