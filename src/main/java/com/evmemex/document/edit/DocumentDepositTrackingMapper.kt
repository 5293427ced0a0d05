/*
 * Picks the tracking action for a tap on a document's deposit button: viewing the deposit when the
 * document has one, and adding one otherwise.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object DocumentDepositTrackingMapper : (Document) -> TrackingAction {

    override fun invoke(input: Document): TrackingAction {
        return TrackingAction.ButtonTapped(
            when (input.hasDeposit) {
                true -> InputIdentifier.Button.DEPOSIT_VIEW_REQUEST
                else -> InputIdentifier.Button.DEPOSIT_ADD_REQUEST
            }
        )
    }
}
