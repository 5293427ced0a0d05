/*
 * Maps a trigger-and-document pair to a button-tapped tracking action for the mark-deposit-as-paid
 * button. Neither the trigger nor the document changes the result.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object MarkDepositAsPaidTracking : (Pair<Unit, Document>) -> TrackingElementAction {
    override fun invoke(pair: Pair<Unit, Document>): TrackingElementAction =
            TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_DEPOSIT_AS_PAID)
}
