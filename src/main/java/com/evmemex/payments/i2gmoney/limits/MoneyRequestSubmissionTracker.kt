/*
 * Records analytics for the limit-increase confirmation screen: a screen view plus dismiss and
 * close button taps, all sent through one presenter bound to PAYOUT_INCREASE_CONFIRMATION.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class MoneyRequestSubmissionTracker {

    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.PAYOUT_INCREASE_CONFIRMATION)
    }

    /**
     * Reading tracker here builds the lazy presenter during construction and gives it its
     * trackable before any track call.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun trackScreen() = tracker.trackScreen()

    fun trackDismissClicked() = tracker.trackAction(
        TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
    )

    fun trackCloseClicked() = tracker.trackAction(
        TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE)
    )
}
