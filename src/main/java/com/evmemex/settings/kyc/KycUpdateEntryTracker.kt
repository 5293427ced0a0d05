/*
 * Wraps one tracking presenter bound to the UPDATE_LEGAL_INFO_CONFIRM screen name and an
 * UpdateLegalInfo trackable. It exposes one method per screen event or button tap, so callers
 * never build tracking actions themselves.
 */
package com.evmemex.settings.kyc

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

internal class KycUpdateEntryTracker {
    /**
     * The trackable is provided once at construction, before any trackAction or trackScreen call
     * can run.
     */
    private val tracker: TrackingPresenter<TrackingObject.UpdateLegalInfo> =
        SimpleTrackingPresenter<TrackingObject.UpdateLegalInfo>(ScreenName.UPDATE_LEGAL_INFO_CONFIRM).apply {
            provideTrackable(TrackingObject.UpdateLegalInfo())
        }

    fun trackScreenPresented() {
        tracker.trackAction(TrackingAction.ScreenPresented())
    }

    /**
     * Unlike trackScreenPresented, which records a ScreenPresented action, this goes through the
     * presenter's own trackScreen call.
     */
    fun trackScreen() {
        tracker.trackScreen()
    }

    fun trackContinue() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTINUE))
    }

    fun trackDismiss() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }

    fun trackGoBack() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GO_BACK))
    }
}
