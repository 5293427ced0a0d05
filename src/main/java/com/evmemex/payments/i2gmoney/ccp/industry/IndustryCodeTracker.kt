/*
 * Sends analytics for the industry code selection screen through two presenters that share one
 * screen name. One carries an IndustryCode trackable for the screen view, presentation and button
 * taps. The other carries a Dialog trackable tagged as the submit-error dialog, for that dialog's
 * presentation and OK tap. Each public method forwards exactly one event, so callers decide when,
 * and in what order, events fire.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

/**
 * Both presenters are default parameters, so a caller can pass its own. Each default gets its
 * trackable attached in apply before any track call can run.
 */
class IndustryCodeTracker(
    private val tracker: SimpleTrackingPresenter<TrackingObject.IndustryCode> =
        SimpleTrackingPresenter<TrackingObject.IndustryCode>(screenName = ScreenName.CHOOSE_INDUSTRY_CODE).apply {
            provideTrackable(TrackingObject.IndustryCode())
        },
    private val dialogTracker: SimpleTrackingPresenter<TrackingObject.Dialog> =
        SimpleTrackingPresenter<TrackingObject.Dialog>(screenName = ScreenName.CHOOSE_INDUSTRY_CODE).apply {
            provideTrackable(
                TrackingObject.Dialog(
                    identifier = InputIdentifier.Dialog.Identifier.INDUSTRY_CODE_SUBMIT_ERROR
                )
            )
        }
) {
    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackCancel() {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.CANCEL))
    }

    fun trackClose() {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.CLOSE))
    }

    fun trackSubmit() {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.SUBMIT))
    }

    fun trackIndustryTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.SELECT_INDUSTRY))
    }

    fun trackDialogPresented() {
        dialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackDialogConfirmed() {
        dialogTracker.trackAction(TrackingAction.ButtonTapped(Button.OK))
    }
}
