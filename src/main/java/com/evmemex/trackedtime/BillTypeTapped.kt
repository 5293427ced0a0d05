/*
 * Reports which bill-type control was tapped, chosen from the view state's current bill type.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object BillTypeTapped : Function1<TimeBillToInvoice.ViewState, TrackingAction.ButtonTapped> {
    override fun invoke(vs: TimeBillToInvoice.ViewState): TrackingAction.ButtonTapped =
        TrackingAction.ButtonTapped(
            when (vs.billType) {
                TimeBillToInvoice.BillType.FLAT_RATE -> InputIdentifier.Button.AMOUNT
                TimeBillToInvoice.BillType.PER_HOUR -> InputIdentifier.Button.RATE
            }
        )
}
