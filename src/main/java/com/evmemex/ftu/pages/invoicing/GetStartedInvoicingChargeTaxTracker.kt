/*
 * Records analytics for the charge-tax step of invoicing onboarding. The constructor registers a
 * GetStartedWithInvoicing trackable with the presenter, which by default is bound to the
 * charge-tax screen name. Each method then forwards a screen view, a presented action or a button
 * tap to that presenter.
 */
package com.evmemex.ftu.pages.invoicing

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class GetStartedInvoicingChargeTaxTracker(
    presenter: TrackingPresenter<in TrackingObject.GetStartedWithInvoicing> = SimpleTrackingPresenter(
        ScreenName.FTU_GET_STARTED_WITH_INVOICING_CHARGE_TAX
    )
) {

    private val tracker: TrackingPresenter<TrackingObject.GetStartedWithInvoicing> = presenter

    init {
        tracker.provideTrackable(TrackingObject.GetStartedWithInvoicing())
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    /**
     * Logs the user's choice as a NEXT button tap, with the answer carried in the event data under
     * charge_tax.
     */
    fun trackOptionClicked(chargedTax: Boolean) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT),
            data = {
                put("charge_tax", chargedTax)
            }
        )
    }
}
