/*
 * Routes tracking for the communication consent screen to two trackers, both defaulting to
 * ScreenName.COMMUNICATION_CONSENT. Screen views and the presented action go to the onboarding
 * presenter. Save taps, toggle changes and notification-permission hints go to the comms
 * preferences tracker.
 */
package com.evmemex.ftu.pages.setupaccount.comms

import com.evmemex.ftu.commspreferences.CommsPreferencesTracker
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class FtuCommsPreferencesTracker(
    private val commsPreferencestracker: CommsPreferencesTracker<TrackingObject.CommunicationConsent> =
        CommsPreferencesTracker(TrackingObject.CommunicationConsent(), ScreenName.COMMUNICATION_CONSENT),
    private val onboardingTracker: SimpleTrackingPresenter<in TrackingObject.Onboarding> =
        SimpleTrackingPresenter(ScreenName.COMMUNICATION_CONSENT)
) {
    /**
     * Runs at construction, so the onboarding presenter is given its Onboarding trackable before
     * any public track method can be called on this instance.
     */
    init {
        onboardingTracker.provideTrackable(TrackingObject.Onboarding())
    }

    fun trackScreenView() {
        onboardingTracker.trackScreen()
    }

    fun trackPresented() {
        onboardingTracker.trackAction(TrackingAction.Presented())
    }

    fun trackSaveClicked() {
        commsPreferencestracker.ctaTapped(InputIdentifier.Button.SAVE)
    }

    fun trackToggleTapped(toggleIdentifier: String, isChecked: Boolean) {
        commsPreferencestracker.toggleTapped(toggleIdentifier, isChecked)
    }

    fun notificationPermissionMayBeLaunched(pushToggleCount: Int) {
        commsPreferencestracker.notificationPermissionMayBeLaunched(pushToggleCount)
    }
}
