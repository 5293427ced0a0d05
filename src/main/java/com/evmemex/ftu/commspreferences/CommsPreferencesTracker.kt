/*
 * Forwards events from the communication-preferences screen to a tracking presenter. The
 * constructor hands the trackable to a lazily built SimpleTrackingPresenter for the given screen.
 * Each public method then wraps its arguments in one TrackingAction and sends it to that
 * presenter.
 */
package com.evmemex.ftu.commspreferences

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class CommsPreferencesTracker<T: TrackingObject>(
    trackable: T,
    private val screenName: ScreenName
) {
    private val trackingPresenter: TrackingPresenter<T> by lazy {
        SimpleTrackingPresenter(screenName)
    }

    /**
     * Reading the lazy presenter here builds it during construction, so the trackable is
     * registered before any action can be tracked.
     */
    init {
        trackingPresenter.provideTrackable(trackable)
    }

    fun screenPresented() {
        trackingPresenter.trackAction(TrackingAction.ScreenPresented())
    }

    fun toggleTapped(toggleIdentifier: String, toggleValue: Boolean) {
        trackingPresenter.trackAction(
            TrackingAction.CommsPreferencesToggleTapped(
                toggleIdentifier = toggleIdentifier,
                toggleValue = toggleValue
            )
        )
    }

    fun ctaTapped(identifier: InputIdentifier.Button) {
        trackingPresenter.trackAction(
            TrackingAction.CommsPreferencesCtaTapped(
                identifier = identifier
            )
        )
    }

    /**
     * pushToggleCount is passed through unchanged; the caller supplies the count.
     */
    fun notificationPermissionMayBeLaunched(pushToggleCount: Int) {
        trackingPresenter.trackAction(
            TrackingAction.CommsPreferencesNotificationPermissionMayBeLaunched(
                pushToggleCount = pushToggleCount
            )
        )
    }
}
