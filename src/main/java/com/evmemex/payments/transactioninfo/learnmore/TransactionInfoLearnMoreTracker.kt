/*
 * Records taps and screen views for the learn-more screen, by default under the processing fee
 * info screen name. Each method forwards a single button identifier, or a screen view, to the same
 * presenter.
 */
package com.evmemex.payments.transactioninfo.learnmore

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class TransactionInfoLearnMoreTracker(
    tracker: SimpleTrackingPresenter<in TrackingObject.PaymentTransaction> = SimpleTrackingPresenter(
        ScreenName.FPT_PROCESSING_FEE_INFO
    )
) {

    /**
     * The payment transaction trackable is provided once, at construction, before any trackAction
     * or trackScreen call can run. also returns the same presenter it was given.
     */
    private val tracker = tracker.also { tracker.provideTrackable(TrackingObject.PaymentTransaction()) }

    fun trackConfirmTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM))
    }

    fun trackLearnMoreTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LEARN_MORE))
    }

    fun trackProcessingFeeScheduleTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FPT_PROCESSING_FEE_SCHEDULE))
    }

    fun trackBack() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
    }

    fun trackScreen() {
        tracker.trackScreen()
    }
}
