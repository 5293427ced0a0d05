/*
 * Turns any Unit signal into a tap tracking action for the convert-to-invoice button, ignoring the
 * input.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object ConvertTapMapper : (Unit) -> TrackingAction.ButtonTapped {

    override fun invoke(ignored: Unit) =
    TrackingAction.ButtonTapped(InputIdentifier.Button.CONVERT_TO_INVOICE)

}
