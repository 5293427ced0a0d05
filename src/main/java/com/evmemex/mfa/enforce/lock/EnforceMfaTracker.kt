/*
 * Sends enforce-MFA analytics through two presenters, both bound to the confirm-phone-number
 * screen: one for the screen and one for its error dialog. Each presenter is given its trackable
 * at construction, before any track call. Both dialog events attach the same error source and
 * offline flag.
 */
package com.evmemex.mfa.enforce.lock

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class EnforceMfaTracker(
    private val tracker: TrackingPresenter<TrackingObject.EnforceMfa> = SimpleTrackingPresenter(ScreenName.ENFORCE_MFA_CONFIRM_PHONE_NUMBER),
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(ScreenName.ENFORCE_MFA_CONFIRM_PHONE_NUMBER),
) {
    init {
        tracker.provideTrackable(TrackingObject.EnforceMfa())
        dialogTracker.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ENFORCE_MFA_ERROR))
    }

    fun trackScreen() = tracker.trackScreen()

    fun trackPresented() = tracker.trackAction(TrackingAction.Presented())

    fun trackDialogShown(dialogErrorSource: EnforceMfaErrorSource, dialogErrorType: EnforceMfaErrorType) {
        dialogTracker.trackAction(TrackingAction.Presented()) {
            put("dialog_error_source", dialogErrorSource.source)
            // Sent as the string "true" or "false". ERROR_TYPE_API and NONE both give "false", so
            // only the offline case is told apart.
            put("is_offline", if (dialogErrorType == EnforceMfaErrorType.ERROR_TYPE_OFFLINE) "true" else "false")
        }
    }

    fun trackDialogButtonTapped(dialogErrorSource: EnforceMfaErrorSource, dialogErrorType: EnforceMfaErrorType) {
        // Logs the OK tap with the same two properties as the dialog presentation, so the two
        // events can be matched.
        dialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.OK)) {
            put("dialog_error_source", dialogErrorSource.source)
            put("is_offline", if (dialogErrorType == EnforceMfaErrorType.ERROR_TYPE_OFFLINE) "true" else "false")
        }
    }
}
