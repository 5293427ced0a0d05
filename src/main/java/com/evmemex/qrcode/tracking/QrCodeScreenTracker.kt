/*
 * Logs the QR-code screen view and its back and done taps. Payment details gathered in screenData
 * reach the screen event and both button events through one shared mapping lambda.
 */
package com.evmemex.qrcode.tracking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class QrCodeScreenTracker {
  private val screenData = mutableMapOf<String, Any>()
  private val screenEventMapping: MutableMap<String, Any>.() -> Unit = { putAll(screenData)}
  private val tracker = SimpleTrackingPresenter<TrackingObject.QrCode>(
    ScreenName.QR_CODE,
    shouldTrackScreenBinds = true,
    extraScreenProperties = screenEventMapping
  )

  init {
    tracker.provideTrackable(TrackingObject.QrCode())
  }

  fun trackScreen(paymentInfo: Map<String, Any>?) {
    // A null map adds nothing. Entries build up across calls, and a repeated key takes the newest
    // value.
    paymentInfo?.let { screenData.putAll(it) }
    tracker.trackScreen()
  }

  fun trackBackButtonClicked() {
    // Passing the mapping here adds the same payment data to the button event.
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK), extraDataMapping = screenEventMapping)
  }

  fun trackDoneClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DONE), extraDataMapping = screenEventMapping)
  }
}
