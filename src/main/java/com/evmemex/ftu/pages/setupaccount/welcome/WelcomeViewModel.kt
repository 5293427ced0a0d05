/*
 * ViewModel that reports onboarding welcome-screen analytics through one presenter. The init block
 * gives that presenter an Onboarding trackable, and then each track method sends a single screen
 * or action event through it.
 */
package com.evmemex.ftu.pages.setupaccount.welcome

import androidx.lifecycle.ViewModel
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class WelcomeViewModel(
    tracker: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(ScreenName.FTU_ONBOARDING_WELCOME)
) : ViewModel() {
    /**
     * The cast narrows the in-projected parameter to one invariant presenter type, which both
     * provideTrackable and the track calls use.
     */
    private val tracker: TrackingPresenter<TrackingObject.Onboarding> =
        tracker as TrackingPresenter<TrackingObject.Onboarding>

    init {
        this.tracker.provideTrackable(TrackingObject.Onboarding())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackButtonTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GET_STARTED))
    }
}
