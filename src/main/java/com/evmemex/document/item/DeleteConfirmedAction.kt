/*
 * Maps a delete-dialog answer to a button-tap tracking action: true becomes a DELETE tap and false
 * a CANCEL tap, so both outcomes are recorded.
 */
package com.evmemex.document.item

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object DeleteConfirmedAction:(Boolean)-> TrackingElementAction {
    override fun invoke(deleteConfirmed: Boolean):TrackingElementAction =
        if(deleteConfirmed) TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
        else TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
}
