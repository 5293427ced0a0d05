/*
 * Reports analytics for the charge-a-card feature awareness screen. Constructing the class
 * registers one Canvas2 trackable with the presenter. Each public method then sends a single
 * action through that same presenter: either a presented event or a button tap keyed by a button
 * identifier.
 */
package com.evmemex.payments.chargeacard.awareness

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class I2gCcpChargeACardAwarenessTracker(
    private val tracker: TrackingPresenter<in TrackingObject.Canvas2> = SimpleTrackingPresenter(null),
) {

    /**
     * Registration happens once, in the constructor, so it always runs before any track method can
     * be called on the instance.
     */
    init {
        tracker.provideTrackable(
            TrackingObject.Canvas2(
                identifier = InputIdentifier.Canvas2Identifier.I2G_CCP_CAC_FEATURE_AWARENESS,
            ),
        )
    }

    fun trackPresented() {
        tracker.trackAction(
            action = TrackingAction.Presented(),
        )
    }

    fun trackTryItNowClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = InputIdentifier.Button.FEATURE_AWARENESS_TRY_IT_NOW,
            ),
        )
    }

    fun trackTellMeMoreClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = InputIdentifier.Button.FEATURE_AWARENESS_TELL_ME_MORE,
            ),
        )
    }

    /**
     * The close tap is sent under the generic DISMISS identifier, not a feature-specific one like
     * the other two buttons.
     */
    fun trackCloseClicked() {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = InputIdentifier.Button.DISMISS,
            ),
        )
    }
}
