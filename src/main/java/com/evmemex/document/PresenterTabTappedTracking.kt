/*
 * Derives the tab-tap tracking action from the deposit request type currently held in the view
 * state.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object PresenterTabTappedTracking : Function1<EditDocumentPaymentRequest.ViewState, TrackingAction.TabTapped> {
    override fun invoke(state: EditDocumentPaymentRequest.ViewState): TrackingAction.TabTapped {
        // FIXED maps to the fixed tab, and every other request type falls to the percentage tab;
        // the action carries the identifier's trackingValue.
        val identifier = if (state.deposit.requestType == Document.Content.Deposit.Type.FIXED)
            InputIdentifier.ExtraData.TAB_FIXED else
            InputIdentifier.ExtraData.TAB_PERCENTAGE
        return TrackingAction.TabTapped(identifier.trackingValue)
    }
}
