/*
 * Records analytics for the completion screen of invoicing onboarding. The constructor registers a
 * GetStartedWithInvoicing trackable. Screen views, the presented action and taps on the two exit
 * buttons are then forwarded to the presenter, which by default is bound to the completed screen
 * name.
 */
package com.evmemex.ftu.pages.invoicing

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class GetStartedInvoicingCompleteTracker(
    presenter: TrackingPresenter<in TrackingObject.GetStartedWithInvoicing> = SimpleTrackingPresenter(
        ScreenName.FTU_GET_STARTED_WITH_INVOICING_COMPLETED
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
     * Going back to home is logged as a tap on the DONE button.
     */
    fun trackToHomeClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.DONE)
        )
    }

    /**
     * Starting a new invoice is logged as a SEND_INVOICE button tap.
     */
    fun trackToNewInvoiceClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_INVOICE)
        )
    }
}
