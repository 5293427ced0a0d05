/*
 * Sends analytics for the QR-code education screen. Construction registers a QrCode trackable,
 * trackScreen logs the screen view, and the other methods log back, continue and FAQ taps.
 */
package com.evmemex.qrcode.tracking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class QrCodeEducationTracker(
  tracker: TrackingPresenter<in TrackingObject.QrCode> = SimpleTrackingPresenter(ScreenName.QR_CODE_EDUCATION)
) {
  /**
   * The cast drops the constructor parameter's in-projection; erased generics leave it unchecked.
   */
  private val tracker = tracker as TrackingPresenter<TrackingObject.QrCode>

  init {
    this.tracker.provideTrackable(TrackingObject.QrCode())
  }

  /**
   * Unlike the other methods, this logs a screen view rather than an action.
   */
  fun trackScreen() {
    tracker.trackScreen()
  }

  fun trackBackButtonClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
  }

  fun trackContinueClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.QR_CODE_EDUCATION_CONTINUE))
  }

  fun trackFaqClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FAQS))
  }
}
