/*
 * Maps the RTP-ineligible dialog's boolean result to the button tap that gets tracked;
 * HomePresenterBindRtpIneligibleDialog passes it as trackingElementAction.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object HomePresenterBindRtpIneligibleDialogAction
    : (Boolean) -> TrackingElementAction {
    override fun invoke(confirmed: Boolean): TrackingElementAction {
        // True is recorded as a GETGO_MONEY_UNLINK tap and false as a CANCEL tap.
        return if (confirmed) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_UNLINK)
        } else {
            TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
        }
    }
}
