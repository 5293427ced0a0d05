/*
 * Turns a document type and button pair into a button-tapped tracking action; only the button goes
 * into the action and the document type is dropped.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentType
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import kotlin.Pair

object FabPairToTrackingAction : (Pair<DocumentType, InputIdentifier.Button>) -> TrackingAction.ButtonTapped {
    override fun invoke(validPair: Pair<DocumentType, InputIdentifier.Button>): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(validPair.second)
    }
}
