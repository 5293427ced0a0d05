/*
 * Turns a match page event into a checked or unchecked tracking action for the apply-overpayment
 * toggle.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object OverpaymentToggleAction : Function1<MatchTransactionPage.Event, TrackingElementAction> {

    /**
     * Only an ApplyOverpayment event with checked true gives CheckboxChecked. An unchecked
     * ApplyOverpayment, or an event of any other type, gives CheckboxUnchecked.
     */
    override fun invoke(
        event: MatchTransactionPage.Event
    ): TrackingElementAction =
        if (event is MatchTransactionPage.Event.ApplyOverpayment && event.checked)
            TrackingAction.CheckboxChecked(InputIdentifier.Toggle.APPLY_OVERPAYMENT.trackingValue)
        else
            TrackingAction.CheckboxUnchecked(InputIdentifier.Toggle.APPLY_OVERPAYMENT.trackingValue)

}
