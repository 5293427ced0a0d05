/*
 * Turns any Unit signal into a tap tracking action for the receipt button, ignoring the input.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object ReceiptTapMapper : (Unit) -> TrackingAction.ButtonTapped {

    override fun invoke(ignored: Unit) =
        TrackingAction.ButtonTapped(InputIdentifier.Button.RECEIPT)

}
