/*
 * Reports charge-card education analytics through a SimpleTrackingPresenter scoped to the given
 * screen name. It tracks a screen view and taps on the back, terms button, terms link, continue
 * and tips buttons. The Cac trackable is provided in init, before any tracking method can run.
 */
package com.evmemex.payments.chargeacard

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class ChargeCardEducationTracker(screenName: ScreenName) {
  private val tracker = SimpleTrackingPresenter<TrackingObject.Cac>(screenName)

  init {
    tracker.provideTrackable(TrackingObject.Cac())
  }

  fun trackBack() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
  }

  fun trackTermsButton() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TERMS_BUTTON))
  }

  fun trackScreenView() {
    tracker.trackScreen()
  }

  fun trackContinue() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTINUE))
  }

  fun trackTermsLink() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TERMS_LINK))
  }

  fun trackTips() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TIPS))
  }
}
