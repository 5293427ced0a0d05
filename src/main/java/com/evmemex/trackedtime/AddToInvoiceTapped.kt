/*
 * Maps an add-to-invoice click to a tracking event for the add-to-invoice button; the view state
 * and cached billing choices it receives are ignored.
 */
package com.evmemex.trackedtime

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.preference.I2GPreference
import kotlin.Unit

internal object AddToInvoiceTapped : Function1<Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>, TrackingAction.ButtonTapped> {
    override fun invoke(triple: Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>): TrackingAction.ButtonTapped =
        TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_TO_INVOICE)
}
