/*
 * Sends instant payout analytics through one SimpleTrackingPresenter for the given screen, which
 * is built from screenName unless one is passed in. The constructor registers an InstantPayout
 * trackable, and each method then reports a presentation, a screen view or a button tap.
 */
package com.evmemex.payments.instant

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class InstantPayoutSuccessTracker constructor(
        screenName: ScreenName,
        private val tracker: SimpleTrackingPresenter<TrackingObject.InstantPayout> = SimpleTrackingPresenter<TrackingObject.InstantPayout>(screenName)
) {
    /**
     * Running in init means the trackable is provided before any track call below can be made.
     */
    init {
        tracker.provideTrackable(TrackingObject.InstantPayout())
    }

    fun trackPresented() = tracker.trackAction(TrackingAction.Presented())
    fun trackScreenView() = tracker.trackScreen()
    fun trackSetupNow() = tracker.trackAction(
            TrackingAction.ButtonTapped(
                    InputIdentifier.Button.SETUP_AUTO_INSTANT_PAYOUT
            )
    )

    fun trackMaybeLater() = tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MAYBE_LATER))
}
