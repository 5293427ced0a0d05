/*
 * Sends analytics for the QR-code feature-awareness canvas. Construction registers the canvas
 * trackable, and each method sends one presented or button-tapped action through the same
 * presenter.
 */
package com.evmemex.qrcode.tracking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * By default the presenter gets a null screen name, unlike the other QR trackers, which pass one.
 */
class QrCodeAwarenessTracker(
  tracker: TrackingPresenter<in TrackingObject.Canvas2> = SimpleTrackingPresenter(null)
) {
  /**
   * The cast drops the in-projection; erased generics mean no runtime check happens.
   */
  private val tracker = tracker as TrackingPresenter<TrackingObject.Canvas2>

  init {
    this.tracker.provideTrackable(
      TrackingObject.Canvas2(InputIdentifier.Canvas2Identifier.QR_CODE_FEATURE_AWARENESS)
    )
  }

  fun trackPresented() {
    tracker.trackAction(TrackingAction.Presented())
  }

  fun trackTryItNowClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FEATURE_AWARENESS_TRY_IT_NOW))
  }

  fun trackTellMeMoreClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FEATURE_AWARENESS_TELL_ME_MORE))
  }

  fun trackCloseClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
  }
}
