/*
 * Maps a Unit click event to a TRANSACTION_HISTORY button-tapped tracking action.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object TransactionHistoryTapped : (Unit) -> TrackingAction.ButtonTapped {
    override fun invoke(click: Unit): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_HISTORY)
    }
}
