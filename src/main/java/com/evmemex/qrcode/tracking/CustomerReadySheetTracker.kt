/*
 * Sends analytics for the QR-code customer-ready bottom sheet. Construction registers one dialog
 * trackable on the presenter, and each method then sends a single action through that same
 * presenter.
 */
package com.evmemex.qrcode.tracking

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class CustomerReadySheetTracker(
  tracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(ScreenName.QR_CODE)
) {
  /**
   * The cast drops the in-projection so the field has a plain type; type arguments are erased at
   * runtime, so nothing is checked here.
   */
  private val tracker = tracker as TrackingPresenter<TrackingObject.Dialog>

  init {
    this.tracker.provideTrackable(
      TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.QR_CODE_BOTTOM_SHEET)
    )
  }

  fun trackCustomerReadySheetPresented() {
    tracker.trackAction(TrackingAction.Presented())
  }

  fun trackCustomerReadySheetYesClicked() {
    // Yes and cancel both send ButtonTapped and differ only in their button identifier.
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.QR_CODE_BOTTOM_SHEET_BUTTON_TAPPED))
  }

  fun trackCustomerReadySheetCancelClicked() {
    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
  }
}
