/*
 * Logs a screen view for QR-code generation errors and adds an error-type property to that screen
 * event through a mapping lambda.
 */
package com.evmemex.qrcode.tracking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject

class QrCodeErrorTracker {
  private val screenData = mutableMapOf<String, Any>()
  /**
   * The lambda reads screenData when it is invoked, not when it is created, so it sees the entry
   * trackScreen writes just before.
   */
  private val screenEventMapping: MutableMap<String, Any>.() -> Unit = { putAll(screenData)}
  private val tracker = SimpleTrackingPresenter<TrackingObject.QrCodeGenerationError>(
    ScreenName.QR_CODE_ERROR,
    shouldTrackScreenBinds = true,
    extraScreenProperties = screenEventMapping
  )

  init {
    tracker.provideTrackable(TrackingObject.QrCodeGenerationError())
  }

  fun trackScreen() {
    screenData[InputIdentifier.ExtraData.ERROR_TYPE.trackingValue] = "generation_failed"
    tracker.trackScreen()
  }
}
